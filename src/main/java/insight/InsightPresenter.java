/*
 * Joins an insight view to its interactor. The constructor registers this presenter as the
 * interactor's callback. Results and errors go straight to the view, setStep passes the week to
 * the interactor, and the presenter keeps no state beyond the two references.
 */
package insight;

import us.obvetra.app.insight.api.models.InsightModel;

import insightdata.InsightInteractor;

public class InsightPresenter implements InsightActions {

    private InsightView view;
    private InsightInteractor controller;

    public InsightPresenter(InsightView view, InsightInteractor controller) {
        this.view = view;
        this.controller = controller;
        controller.setCallback(this);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void showInsight(InsightModel model) {
        view.showInsight(model);
    }

    @Override
    public void setStep(int week) { controller.setStep(week); }

}
