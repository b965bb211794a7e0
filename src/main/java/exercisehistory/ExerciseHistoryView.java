package exercisehistory;

import us.obvetra.app.midaZoNew.api.models.response.ExerciseHistoryPaginationModel;

/**
 * Receives an exercise's history from ExerciseHistoryClient.
 */
public interface ExerciseHistoryView {
    void showExerciseHistory(ExerciseHistoryPaginationModel history);

    void showNextHistoryPage(ExerciseHistoryPaginationModel history);

    void showError(String message);
}
