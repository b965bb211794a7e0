/*
 * Checks where DurationFormat, given milliseconds, adds a leading hours field.
 */
package fitness;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationFormatTest {

    @Test
    public void pastAnHourTheHoursLeadTheMinutesAndSeconds() {
        // 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s.
        assertEquals("1:02:05", DurationFormat.formatDuration(3725000));
        assertEquals("59:59", DurationFormat.formatDuration(3599999));
    }
}
