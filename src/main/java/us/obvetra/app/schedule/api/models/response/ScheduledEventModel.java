/*
 * Holds one scheduled event from JSON: id, event type, date, start time and status. All are
 * read-only through getters, and id reads 0 when missing.
 */
package us.obvetra.app.schedule.api.models.response;

import com.google.gson.annotations.SerializedName;

public class ScheduledEventModel {

    @SerializedName("id")
    private int id;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("date")
    private String date;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("status")
    private String status;

    public int getId() {
        return id;
    }

    public String getEventType() {
        return eventType;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }
}
