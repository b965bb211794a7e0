/*
 * The requests a nutrition plan screen can make: list all plans, load one by id, and activate one
 * by id.
 */
package planscreen;

public interface PlanScreenPresenter {

    void loadPlans();

    void loadPlan(int id);

    void activatePlan(int id);
}
