package us.obvetra.app.insight.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import us.obvetra.app.TestSession;

@RunWith(RobolectricTestRunner.class)
public class InsightActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    @Test
    public void insightStepsThroughItsWeeksUpToTheLast() throws Exception {
        InsightActivity activity = Robolectric.buildActivity(InsightActivity.class).setup().get();
        TextView week = activity.findViewById(R.id.insight_week);
        TestSession.waitUntil(() -> week.length() > 0);
        assertEquals("Week 1 of 3", week.getText().toString());
        assertEquals("A steady start", ((TextView) activity.findViewById(R.id.insight_title)).getText().toString());
        assertFalse(activity.findViewById(R.id.insight_previous).isEnabled());

        for (String next : new String[] {"Week 2 of 3", "Week 3 of 3"}) {
            activity.findViewById(R.id.insight_next).performClick();
            TestSession.waitUntil(() -> week.getText().toString().equals(next));
        }
        assertEquals("Better sleep", ((TextView) activity.findViewById(R.id.insight_title)).getText().toString());
        assertFalse(activity.findViewById(R.id.insight_next).isEnabled());
        assertTrue(activity.findViewById(R.id.insight_previous).isEnabled());
    }
}
