package replaceexercise;

import us.obvetra.app.midaZoNew.api.models.response.MidaZoNewResponseModel;

/**
 * Receives the workout in progress from ReplaceExerciseClient once an exercise is swapped.
 */
public interface ReplaceExerciseView {
    void onExerciseReplaced(MidaZoNewResponseModel workout);

    void showError(String message);
}
