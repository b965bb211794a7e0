package exercisevalues;

import us.obvetra.app.midaZoNew.api.models.response.UserInputModel;

/**
 * Receives the values saved by SaveExerciseValuesClient.
 */
public interface SaveExerciseView {
    void onValuesSaved(UserInputModel values);

    void showError(String message);
}
