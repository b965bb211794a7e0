/*
 * Tests NotificationFormatter's title and message for each session event status. The event time is
 * given in epoch seconds and formatted in the default zone. The zone is fixed to UTC before each
 * test and restored after, so the expected clock time does not depend on the machine.
 */
package formatting;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotificationFormatterTest {

    /**
     * This value is in epoch seconds, not milliseconds, because that is what getEventMessage
     * receives here.
     */
    private static final long MARCH_12_2025_10_00_UTC = 1741773600;

    private TimeZone deviceZone;

    @Before
    public void useUtc() {
        // The zone is saved so that restoreZone can put back exactly the zone in use before; the
        // default is JVM-wide and shared with later tests.
        deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    /**
     * Every status is checked through both formatter methods with the same fixed time.
     */
    private static void assertTexts(String status, String title, String message) {
        assertEquals(title, NotificationFormatter.getEventTitle(status));
        assertEquals(message, NotificationFormatter.getEventMessage(status, MARCH_12_2025_10_00_UTC));
    }

    @Test
    public void eachEventStatusHasItsTitleAndMessageWithTheEventTime() {
        assertTexts("accepted", "Session accepted", "Your session on 12 Mar 2025, 10:00 was accepted.");
        assertTexts("declined", "Session declined", "Your session request for 12 Mar 2025, 10:00 was declined.");
        assertTexts("cancelled", "Session cancelled", "Your session on 12 Mar 2025, 10:00 was cancelled.");
        assertTexts("new_time_suggested", "New time suggested",
                "Your coach suggested a new time for your session: 12 Mar 2025, 10:00.");
        // An unknown or missing status reads as an update.
        assertTexts("rescheduled", "Session updated", "Your session on 12 Mar 2025, 10:00 was updated.");
        assertTexts(null, "Session updated", "Your session on 12 Mar 2025, 10:00 was updated.");
    }
}
