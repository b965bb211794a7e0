/*
 * Exposes the InsightView held by an InsightModule as a Provider through a method reference.
 */
package insightmodules;

import javax.inject.Provider;

import insight.InsightView;

public final class InsightViewFactory {

    private InsightViewFactory() {
    }

    public static Provider<InsightView> create(InsightModule module) {
        return module::view;
    }
}
