package planscreen;

/**
 * Loads the nutrition plans or one of them, and activates one in place of any active plan.
 */
public interface PlanScreenPresenter {

    void loadPlans();

    void loadPlan(int id);

    void activatePlan(int id);
}
