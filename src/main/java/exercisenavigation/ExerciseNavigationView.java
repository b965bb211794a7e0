/*
 * Callbacks a workout screen receives as the user moves between exercises and finishes sets or
 * exercises; each passes the workout model, and one reports an error message.
 */
package exercisenavigation;

import us.obvetra.app.midaZoNew.api.models.response.MidaZoNewResponseModel;

public interface ExerciseNavigationView {
    void showNextExercise(MidaZoNewResponseModel workout);

    void showPreviousExercise(MidaZoNewResponseModel workout);

    void onSetFinished(MidaZoNewResponseModel workout);

    void onExerciseFinished(MidaZoNewResponseModel workout);

    void showError(String message);
}
