/*
 * Steps InsightActivity through its weeks with the next button. It checks the week label, the
 * title, and that previous is disabled on week 1 and next is disabled on the last week. Each click
 * is followed by a wait for the new label, because the week's content arrives after the click.
 */
package us.obvetra.app.insight.ui.activities;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsightActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void insightStepsThroughItsWeeksUpToTheLast() {
        InsightActivity activity = Robolectric.buildActivity(InsightActivity.class).setup().get();
        waitUntil(() -> text(activity, R.id.insight_week).equals("Week 1 of 3"));
        assertEquals("A steady start", text(activity, R.id.insight_title));
        assertFalse(activity.findViewById(R.id.insight_previous).isEnabled());

        // Each pass clicks once and waits for the following label, so the loop ends on week 3 of
        // 3, whose title is checked next.
        for (String next : new String[] {"Week 2 of 3", "Week 3 of 3"}) {
            click(activity, R.id.insight_next);
            waitUntil(() -> text(activity, R.id.insight_week).equals(next));
        }
        assertEquals("Better sleep", text(activity, R.id.insight_title));
        assertFalse(activity.findViewById(R.id.insight_next).isEnabled());
        assertTrue(activity.findViewById(R.id.insight_previous).isEnabled());
    }
}
