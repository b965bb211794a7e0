package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the API's times (seconds since the epoch) for display, in the device's time zone.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.ENGLISH).format(new Date(timestamp * 1000));
    }
}
