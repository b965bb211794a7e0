package us.obvetra.app.progress.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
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
public class AllPhotoActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private static String date(ViewGroup list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.date_text)).getText().toString();
    }

    @Test
    public void listsEveryPhotoAndDeletingOneAnswersOk() throws Exception {
        Activity activity = Robolectric.buildActivity(AllPhotoActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.all_photos_list);
        TestSession.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("3 Feb 2025", date(list, 1));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        list.getChildAt(1).findViewById(R.id.photo_delete).performClick();
        TestSession.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("6 Jan 2025", date(list, 0));
        assertEquals("3 Mar 2025", date(list, 1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }
}
