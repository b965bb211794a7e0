/*
 * Callbacks after saving exercise values: the saved UserInputModel, or an error message.
 */
package exercisevalues;

import us.obvetra.app.midaZoNew.api.models.response.UserInputModel;

public interface SaveExerciseView {
    void onValuesSaved(UserInputModel values);

    void showError(String message);
}
