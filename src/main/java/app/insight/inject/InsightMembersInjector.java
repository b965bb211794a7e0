package app.insight.inject;

import us.obvetra.app.insight.ui.activities.InsightActivity;

/**
 * Injects the dependencies of {@link InsightActivity}.
 */
public interface InsightMembersInjector {
    /**
     * Sets the activity's injected fields in place and returns nothing.
     */
    void inject(InsightActivity activity);

}
