/*
 * Calls the activities presenter accepts: results and errors from the repository, plus saving an
 * activity state and cancelling.
 */
package app.activities.bridge;

import us.obvetra.app.schedule.api.models.response.ActivitiesModel;

public interface ActivitiesView {

    void showActivities(ActivitiesModel activitiesModel);

    void saveActivity(String activityUid, String state);

    void showError(String error);

    void cancel();
}
