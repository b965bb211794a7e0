/*
 * Joins a schedule view to its interactor. Most calls are direct forwards in one direction or the
 * other. The presenter also manages the loading indicator: it turns loading on before a request
 * the interactor will answer and turns it off when showEvent or showError comes back. Save and
 * submit for a scheduled event are guarded by the model's own validity checks.
 */
package schedule;

import java.util.List;

import us.obvetra.app.MainApplication;
import us.obvetra.app.schedule.api.models.postModels.EventRequestPostModel;
import us.obvetra.app.schedule.api.models.postModels.ScheduledEventPostModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventTypeModel;
import us.obvetra.app.schedule.api.models.response.StartTimeModel;
import us.obvetra.app.welcome.api.models.TranslateModel;

import scheduledata.ScheduleInteractor;

public class SchedulePresenter implements ScheduleActions {

    private ScheduleView view;
    private ScheduleInteractor controller;

    private TranslateModel translations = MainApplication.getTranslateModel();

    public SchedulePresenter(ScheduleView view, ScheduleInteractor controller) {
        this.view = view;
        this.controller = controller;
        controller.setCallback(this);
    }

    @Override
    public void showStartTimes(List<StartTimeModel> startTimes) {
        view.showStartTimes(startTimes);
    }

    @Override
    public void updateEventRequest(EventRequestPostModel request, int index) {
        controller.updateEventRequest(request, index);
    }

    @Override
    public void submitEventRequest() {
        // Turns loading on before submitting. Only the interactor's results can end it; showError
        // and showEvent here clear it.
        view.setLoading(true);
        controller.submitEventRequest();
    }

    @Override
    public void saveEventRequest(EventRequestPostModel eventRequest) {
        controller.saveEventRequest(eventRequest);
    }

    @Override
    public void showWeekdays(List<String> weekdays) {
        view.showWeekdays(weekdays);
    }

    @Override
    public void showRepeatCount(int weeks) {
        view.showRepeatCount(weeks);
    }

    @Override
    public void showRecurrence(int index) {
        view.showRecurrence(index);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
        // The error message is shown before loading is cleared, so any request that ends in
        // failure stops loading.
        view.setLoading(false);
    }

    @Override
    public void showEventTypes(List<ScheduledEventTypeModel> types) {
        view.showEventTypes(types);
    }

    @Override
    public void showEvent(ScheduledEventModel model) {
        view.showEvent(model);
        view.setLoading(false);
    }

    @Override
    public void saveScheduledEvent(ScheduledEventPostModel model) {
        // A fully valid model turns on loading and is saved. One whose only the date is valid is
        // just checked, with no loading change. Any other model is ignored without a message.
        if (model.isValid()) {
            view.setLoading(true);
            controller.saveScheduledEvent(model);
        } else if (model.isDateValid()) {
            controller.checkScheduledEvent(model);
        }
    }

    @Override
    public void updateEventRequestAt(int index, EventRequestPostModel eventRequest) {
        // This uses the same interactor call as updateEventRequest; only the parameter order
        // differs.
        controller.updateEventRequest(eventRequest, index);
    }

    @Override
    public void submitScheduledEvent(ScheduledEventPostModel model) {
        // Only the date is checked here, and a model with an invalid date is dropped without any
        // feedback.
        if (model.isDateValid()) {
            view.setLoading(true);
            controller.submitScheduledEvent(model);
        }
    }
}
