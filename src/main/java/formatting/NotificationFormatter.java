/*
 * Turns an event notification status into localized title and message text taken from the
 * application's TranslateModel. Each of the four known statuses picks its own strings, and any
 * other value, including null, falls back to the updated texts. The message text is a format
 * pattern into which the formatted timestamp is placed.
 */
package formatting;

import us.obvetra.app.MainApplication;
import us.obvetra.app.welcome.api.models.TranslateModel;
import app.util.DateFormatter;

public final class NotificationFormatter {

    private static final String ACCEPTED = "accepted";
    private static final String DECLINED = "declined";
    private static final String CANCELLED = "cancelled";
    private static final String NEW_TIME_SUGGESTED = "new_time_suggested";

    private NotificationFormatter() {
    }

    public static String getEventTitle(String status) {
        TranslateModel texts = MainApplication.getTranslateModel();
        // String.valueOf turns a null status into the text null, which matches no case, so a null
        // status reaches the default branch instead of making the switch throw.
        switch (String.valueOf(status)) {
            case ACCEPTED:
                return texts.getmNotificationEventAcceptedTitle();
            case DECLINED:
                return texts.getmNotificationEventDeclinedTitle();
            case CANCELLED:
                return texts.getmNotificationEventCancelledTitle();
            case NEW_TIME_SUGGESTED:
                return texts.getmNotificationEventNewTimeTitle();
            default:
                return texts.getmNotificationEventUpdatedTitle();
        }
    }

    public static String getEventMessage(String status, long timestamp) {
        TranslateModel texts = MainApplication.getTranslateModel();
        String message;
        // Same null handling and fallback as getEventTitle, so a status always gets a matching
        // title and message pair.
        switch (String.valueOf(status)) {
            case ACCEPTED:
                message = texts.getmNotificationEventAcceptedMessage();
                break;
            case DECLINED:
                message = texts.getmNotificationEventDeclinedMessage();
                break;
            case CANCELLED:
                message = texts.getmNotificationEventCancelledMessage();
                break;
            case NEW_TIME_SUGGESTED:
                message = texts.getmNotificationEventNewTimeMessage();
                break;
            default:
                message = texts.getmNotificationEventUpdatedMessage();
        }
        // The chosen message is a String.format pattern that receives the formatted timestamp as
        // its single argument; a pattern with no format specifier simply ignores it.
        return String.format(message, DateFormatter.formatTimestamp(timestamp));
    }
}
