/*
 * Static helper that stores an InsightActions in InsightActivity's package-private actions field.
 * Its private constructor blocks instances.
 */
package us.obvetra.app.insight.ui.activities;

import insight.InsightActions;

public final class InsightActivityMembersInjector {

    private InsightActivityMembersInjector() {
    }

    public static void injectActions(InsightActivity instance, InsightActions actions) {
        instance.actions = actions;
    }
}
