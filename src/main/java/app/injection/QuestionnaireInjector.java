/*
 * Contract through which a QuestionnaireScreen receives its presenter from QuestionnaireComponent.
 */
package app.injection;

import programs.QuestionnaireScreen;

public interface QuestionnaireInjector {
    public void inject(QuestionnaireScreen activity);
}
