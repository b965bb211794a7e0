package events;

/** Posted sticky when the user's unread-notification state changes. */
public class NotificationEvent {

    private final boolean newNotification;

    public NotificationEvent(boolean newNotification) {
        this.newNotification = newNotification;
    }

    public boolean hasNewNotification() {
        return newNotification;
    }
}
