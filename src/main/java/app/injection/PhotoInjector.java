package app.injection;

import app.questionnaire.PhotoQuestionFragment;

/**
 * Sets the presenter on a PhotoScreen; obtained from PhotoComponent.builder().
 */
public interface PhotoInjector {
    public void inject(PhotoQuestionFragment activity);
}
