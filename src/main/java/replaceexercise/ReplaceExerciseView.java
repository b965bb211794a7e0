/*
 * Receives the workout that results from replacing an exercise, or an error message.
 */
package replaceexercise;

import us.obvetra.app.midaZoNew.api.models.response.MidaZoNewResponseModel;

public interface ReplaceExerciseView {
    void onExerciseReplaced(MidaZoNewResponseModel workout);

    void showError(String message);
}
