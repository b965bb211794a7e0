/*
 * Turns date and time values into display strings and into an ISO timestamp with an offset.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {

    private DateFormatter() {
    }

    public static String formatTimestamp(long timestamp) {
        // The timestamp is in seconds, since Date takes milliseconds. Month names are English and
        // the time is 24-hour, whatever the device locale.
        return new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.ENGLISH).format(new Date(timestamp * 1000));
    }

    public static String formatTime(int hourOfDay, int minute) {
        // Zero-pads both parts: 7 and 5 give 07:05.
        return String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
    }

    /** The month runs from 1 to 12. */
    public static String formatDate(int year, int month, int dayOfMonth) {
        return LocalDate.of(year, month, dayOfMonth).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
    }

    /** The month is zero-based, as the date picker gives it. */
    public static String formatDateTime(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second) {
        // month + 1 converts to the 1 to 12 range that ZonedDateTime expects; the device time zone
        // supplies the offset in the output.
        return ZonedDateTime.of(year, month + 1, dayOfMonth, hourOfDay, minute, second, 0, ZoneId.systemDefault())
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}
