/*
 * Supplies a Provider typed as InsightActions whose get builds an InsightPresenter from the
 * insight view, with an AuthManager as its interactor.
 */
package insightmodules;

import javax.inject.Provider;

import auth.AuthManager;
import insight.InsightActions;
import insight.InsightPresenter;
import insight.InsightView;

public final class InsightActionsFactory {

    private InsightActionsFactory() {
    }

    public static Provider<InsightActions> create(InsightModule module, Provider<InsightView> view,
                                                  Provider<AuthManager> interactor) {
        return () -> new InsightPresenter(view.get(), interactor.get());
    }
}
