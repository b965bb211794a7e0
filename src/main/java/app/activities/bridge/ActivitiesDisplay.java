/*
 * Screen-side callbacks that receive a loaded activities model or an error message.
 */
package app.activities.bridge;

import us.obvetra.app.schedule.api.models.response.ActivitiesModel;

public interface ActivitiesDisplay {

    void showActivities(ActivitiesModel activitiesModel);

    void showError(String error);
}
