/*
 * Callbacks for an exercise history screen: the first page, each further page, and error messages.
 */
package exercisehistory;

import us.obvetra.app.midaZoNew.api.models.response.ExerciseHistoryPaginationModel;

public interface ExerciseHistoryView {
    void showExerciseHistory(ExerciseHistoryPaginationModel history);

    void showNextHistoryPage(ExerciseHistoryPaginationModel history);

    void showError(String message);
}
