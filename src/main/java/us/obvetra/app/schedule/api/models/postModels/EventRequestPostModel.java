/*
 * Builds the JSON body for a recurring event request. It sends the event type id, the weekdays,
 * the start time, the repeat count and the recurrence under their snake_case keys. The fields are
 * final and set only by the constructor.
 */
package us.obvetra.app.schedule.api.models.postModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One entry of a recurring event request, every (recurrence + 1) weeks. */
public class EventRequestPostModel {

    @SerializedName("event_type_id")
    private final int eventTypeId;

    @SerializedName("weekdays")
    private final List<String> weekdays;

    @SerializedName("start_time")
    private final String startTime;

    @SerializedName("repeat_count")
    private final int repeatCount;

    @SerializedName("recurrence")
    private final int recurrence;

    public EventRequestPostModel(int eventTypeId, List<String> weekdays, String startTime, int repeatCount, int recurrence) {
        this.eventTypeId = eventTypeId;
        // Keeps the caller's list reference, so changes the caller makes to it later show up when
        // the model is serialized.
        this.weekdays = weekdays;
        this.startTime = startTime;
        this.repeatCount = repeatCount;
        this.recurrence = recurrence;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getRecurrence() {
        return recurrence;
    }
}
