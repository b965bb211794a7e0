/*
 * Calls the schedule presenter accepts. Event-request edits, submits and scheduled-event saves go
 * to the interactor. Start times, weekdays, repeat count, recurrence, event types, a loaded event
 * and errors come back from the interactor to be shown. Both updateEventRequest and
 * updateEventRequestAt take the same pair of arguments, in opposite order.
 */
package schedule;

import java.util.List;

import us.obvetra.app.schedule.api.models.postModels.EventRequestPostModel;
import us.obvetra.app.schedule.api.models.postModels.ScheduledEventPostModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventTypeModel;
import us.obvetra.app.schedule.api.models.response.StartTimeModel;

public interface ScheduleActions {
    void showStartTimes(List<StartTimeModel> startTimes);
    void updateEventRequest(EventRequestPostModel request, int index);
    void submitEventRequest();
    void saveEventRequest(EventRequestPostModel eventRequest);
    void showWeekdays(List<String> weekdays);
    void showRepeatCount(int weeks);
    void showRecurrence(int index);
    void showError(String message);
    void showEventTypes(List<ScheduledEventTypeModel> types);
    void showEvent(ScheduledEventModel model);
    void saveScheduledEvent(ScheduledEventPostModel model);
    void submitScheduledEvent(ScheduledEventPostModel model);
    void updateEventRequestAt(int index, EventRequestPostModel model);
}
