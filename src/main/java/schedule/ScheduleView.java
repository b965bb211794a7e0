/*
 * The screen side of the schedule flow: it shows start times, weekdays, repeat count, recurrence,
 * event types, an event or an error, and it switches loading on and off.
 */
package schedule;

import java.util.List;

import us.obvetra.app.schedule.api.models.response.ScheduledEventModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventTypeModel;
import us.obvetra.app.schedule.api.models.response.StartTimeModel;

public interface ScheduleView {
    void showStartTimes(List<StartTimeModel> startTimes);
    void setLoading(boolean loading);
    void showWeekdays(List<String> weekdays);
    void showRepeatCount(int weeks);
    void showRecurrence(int index);
    void showEventTypes(List<ScheduledEventTypeModel> types);
    void showEvent(ScheduledEventModel model);
    void showError(String message);
}
