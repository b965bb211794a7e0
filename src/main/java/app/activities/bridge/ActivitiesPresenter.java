/*
 * Relays between an activities screen and ActivitiesRepository. The constructor registers the
 * presenter as the repository's listener, so loaded data and errors come back through
 * showActivities and showError to the display. saveActivity and cancel are passed straight to the
 * repository.
 */
package app.activities.bridge;

import java.util.ArrayList;

import us.obvetra.app.schedule.api.models.response.ActivitiesModel;

import activities.ActivitiesRepository;

public class ActivitiesPresenter implements ActivitiesView {

    private ActivitiesDisplay view;
    private ActivitiesRepository dataSource;

    public ActivitiesPresenter(ActivitiesDisplay view, ActivitiesRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.dataSource.setListener(this);
    }


    @Override
    public void showActivities(ActivitiesModel data) {
        // Missing lists are replaced with empty ones
        if (data.getMealsList() == null) {
            // The model is changed in place, so the display receives both lists non-null and can
            // iterate them without checks.
            data.setMealsList(new ArrayList<>());
        }
        if (data.getTrainingsList() == null) {
            data.setTrainingsList(new ArrayList<>());
        }
        view.showActivities(data);
    }

    @Override
    public void saveActivity(String activityId, String state) {
        dataSource.saveActivity(activityId, state);
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void cancel() {
        dataSource.cancel();
    }
}
