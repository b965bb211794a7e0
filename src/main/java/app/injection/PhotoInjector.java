package app.injection;

import app.questionnaire.PhotoQuestionFragment;

/**
 * Sets the presenter on a PhotoQuestionFragment; obtained from PhotoComponent.builder().
 */
public interface PhotoInjector {
    public void inject(PhotoQuestionFragment activity);
}
