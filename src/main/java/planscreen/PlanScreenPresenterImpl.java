/*
 * Forwards each plan request to PlansApi unchanged. The results never pass through this presenter;
 * they go from the API straight to the view registered in the constructor.
 */
package planscreen;

import api.PlansApi;

public class PlanScreenPresenterImpl implements PlanScreenPresenter {

    private final PlansApi api;

    public PlanScreenPresenterImpl(PlanScreenView view, PlansApi api) {
        this.api = api;
        // This registration is how the view receives the plans, the single plan, the activation
        // and any errors.
        api.setView(view);
    }

    @Override
    public void loadPlans() {
        api.getPlans();
    }

    @Override
    public void loadPlan(int id) {
        api.getPlan(id);
    }

    @Override
    public void activatePlan(int id) {
        api.activatePlan(id);
    }
}
