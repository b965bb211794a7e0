package fitness;

public class DurationFormat {
    /**
     * Whole seconds from milliseconds. Any remainder below 1000 is dropped.
     */
    private static int toSeconds(long duration) {
        return (int) (duration / 1000);
    }
    public static String formatDuration(long howLong) {
        int seconds = toSeconds(howLong);

        String SS = seconds%60+"";
        // handle corner cases with string formatting
        if (seconds%60 < 10) SS = "0" + SS;

        // Minutes wrap at 60 and the hours lead past an hour: 3725000 ms gives "1:02:05".
        String MM = (int) Math.floor(seconds / 60f % 60) + "";
        if (Math.floor(seconds / 60f % 60) < 10) MM = "0" + MM;

        return (seconds >= 3600 ? seconds / 3600 + ":" : "") + MM + ":" + SS;
    }
}
