/*
 * Drives the resources list opened from the More screen against the backend shared by the class
 * rule. Each tap on more appends a page, so the rows grow from 3 to 6 to 7. A further tap past the
 * last page adds nothing and shows no toast, and refresh brings the list back to its first page.
 */
package us.obvetra.app.resources.ui.fragments;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.locks.LockSupport;

import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ResourcesFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void resourcesPageUntilTheLastAndRefreshStartsAgain() {
        MainActivity activity = openFromMore(R.id.more_resources);
        LinearLayout list = activity.findViewById(R.id.resources_list);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("Getting started", text(list.getChildAt(0), R.id.resource_title));

        click(activity, R.id.resources_more);
        waitUntil(() -> list.getChildCount() == 6);
        assertEquals("Sleep and recovery", text(list.getChildAt(3), R.id.resource_title));
        click(activity, R.id.resources_more);
        waitUntil(() -> list.getChildCount() == 7);
        // Past the last page nothing is asked for: no page, no error.
        activity.findViewById(R.id.resources_more).performClick();
        // No change is expected, so there is no condition to wait on; parking 300 ms and then
        // idling gives any stray request the time to show as a new row or a toast.
        LockSupport.parkNanos(300_000_000);
        idle();
        assertEquals(7, list.getChildCount());
        assertNull(ShadowToast.getLatestToast());

        click(activity, R.id.resources_refresh);
        waitUntil(() -> list.getChildCount() == 3);
    }
}
