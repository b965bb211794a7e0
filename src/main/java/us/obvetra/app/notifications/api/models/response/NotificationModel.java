/*
 * Gson-mapped notification record with an id, type and event status strings, a title and message,
 * two long timestamps and a seen flag. Fields have getters and no setters, so values come only
 * from deserialization. Keys missing from the JSON leave numbers at 0, strings null and seen
 * false.
 */
package us.obvetra.app.notifications.api.models.response;

import com.google.gson.annotations.SerializedName;

public class NotificationModel {

    @SerializedName("id")
    private int id;

    @SerializedName("notification_type")
    private String notificationType;

    @SerializedName("event_status")
    private String eventStatus;

    /**
     * Two separate long timestamps are kept, and their units are whatever the server sends.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("notification_timestamp")
    private long notificationTimestamp;

    /**
     * A missing key reads as false, the same as unseen.
     */
    @SerializedName("seen")
    private boolean seen;

    public int getId() {
        return id;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public long getNotificationTimestamp() {
        return notificationTimestamp;
    }

    public boolean isSeen() {
        return seen;
    }
}
