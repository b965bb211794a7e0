package insightmodules;

import insight.InsightView;

/**
 * The insight screen that InsightComponent builds for.
 */
public class InsightModule {

    private final InsightView view;

    public InsightModule(InsightView view) {
        this.view = view;
    }

    InsightView view() {
        return view;
    }
}
