package progressscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.progress.api.models.response.FirstAndLastProgressPhotoModel;
import us.obvetra.app.progress.ui.activities.AllPhotoActivity;
import us.obvetra.app.progress.ui.activities.ViewPhotoActivity;

@RunWith(RobolectricTestRunner.class)
public class ProgressScreenTest {

    private static BackendServer server;

    private MainActivity activity;

    private ViewGroup photos;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private void openProgress() throws InterruptedException {
        TestSession.signIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_progress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        photos = activity.findViewById(R.id.progress_photos);
        TestSession.waitUntil(() -> photos.getChildCount() == 2);
    }

    private static String date(ViewGroup list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.date_text)).getText().toString();
    }

    @Test
    public void theProgressTabShowsTheFirstAndLastPhotoAndATapOpensIt() throws Exception {
        openProgress();
        assertEquals("3 Mar 2025", date(photos, 1));

        photos.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPhotoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, new Gson().fromJson(started.getStringExtra("activityData"), FirstAndLastProgressPhotoModel.class).getId());
    }

    @Test
    public void deletingTheFirstPhotoInAllPhotosMakesTheNextOneFirst() throws Exception {
        openProgress();
        assertEquals("6 Jan 2025", date(photos, 0));

        activity.findViewById(R.id.progress_all_photos).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        Activity allPhotos = Robolectric.buildActivity(AllPhotoActivity.class, started).setup().get();
        ViewGroup list = allPhotos.findViewById(R.id.all_photos_list);
        TestSession.waitUntil(() -> list.getChildCount() == 3);
        list.getChildAt(0).findViewById(R.id.photo_delete).performClick();
        TestSession.waitUntil(() -> list.getChildCount() == 2);

        shadowOf(activity).receiveResult(started, shadowOf(allPhotos).getResultCode(), null);
        TestSession.waitUntil(() -> date(photos, 0).equals("3 Feb 2025"));
        assertEquals("3 Feb 2025", date(photos, 0));
        assertEquals("3 Mar 2025", date(photos, 1));
    }
}
