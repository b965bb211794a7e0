/*
 * Holds the insight screen for the factories that expose it as InsightView.
 */
package insightmodules;

import insight.InsightView;

public class InsightModule {

    private final InsightView view;

    public InsightModule(InsightView view) {
        this.view = view;
    }

    InsightView view() {
        return view;
    }
}
