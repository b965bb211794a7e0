package us.obvetra.app.resources.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ResourcesFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private static MainActivity openResources() throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_resources).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout list = activity.findViewById(R.id.resources_list);
        TestSession.waitUntil(() -> list.getChildCount() > 0);
        return activity;
    }

    private static int after(MainActivity activity, int button, int count) throws Exception {
        LinearLayout list = activity.findViewById(R.id.resources_list);
        activity.findViewById(button).performClick();
        TestSession.waitUntil(() -> list.getChildCount() == count);
        return list.getChildCount();
    }

    @Test
    public void resourcesShowTheFirstPageAndLoadTheNext() throws Exception {
        MainActivity activity = openResources();
        LinearLayout list = activity.findViewById(R.id.resources_list);
        assertEquals(3, list.getChildCount());
        assertEquals("Getting started", ((TextView) list.getChildAt(0).findViewById(R.id.resource_title)).getText().toString());

        assertEquals(6, after(activity, R.id.resources_more, 6));
        assertEquals("Sleep and recovery", ((TextView) list.getChildAt(3).findViewById(R.id.resource_title)).getText().toString());
    }

    @Test
    public void pagingStopsAfterTheLastPageAndRefreshStartsAgain() throws Exception {
        MainActivity activity = openResources();
        assertEquals(6, after(activity, R.id.resources_more, 6));
        assertEquals(7, after(activity, R.id.resources_more, 7));
        // Past the last page nothing is asked for: no page, no error.
        activity.findViewById(R.id.resources_more).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, ((LinearLayout) activity.findViewById(R.id.resources_list)).getChildCount());
        assertEquals(0, ShadowToast.shownToastCount());

        assertEquals(3, after(activity, R.id.resources_refresh, 3));
        assertEquals(6, after(activity, R.id.resources_more, 6));
    }
}
