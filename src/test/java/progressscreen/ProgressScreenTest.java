/*
 * Robolectric tests for MainActivity's progress tab, run against a test backend that the Server
 * rule starts once for the whole class. openProgress signs in, taps the tab and waits for the
 * photo strip, and both tests depend on that before reading any dates. The first test reads the
 * last photo's date and checks that tapping it starts ViewPhotoActivity with the photo as Gson
 * JSON in the "activityData" extra. The second test follows the all-photos screen, deletes a photo
 * there and hands RESULT_OK back to MainActivity, then checks that the strip reloads.
 */
package progressscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.progress.api.models.response.FirstAndLastProgressPhotoModel;
import us.obvetra.app.progress.ui.activities.AllPhotoActivity;
import us.obvetra.app.progress.ui.activities.ViewPhotoActivity;

@RunWith(RobolectricTestRunner.class)
public class ProgressScreenTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private MainActivity activity;

    private ViewGroup photos;

    private void openProgress() {
        activity = main();
        click(activity, R.id.nav_progress);
        photos = activity.findViewById(R.id.progress_photos);
        // The strip fills only once the backend answers; two children means the first and the last
        // photo are both bound.
        waitUntil(() -> photos.getChildCount() == 2);
    }

    @Test
    public void theProgressTabShowsTheFirstAndLastPhotoAndATapOpensIt() {
        openProgress();
        // Child 1 is the last photo. Child 0, checked in the other test, is the first.
        assertEquals("3 Mar 2025", text(photos.getChildAt(1), R.id.date_text));

        photos.getChildAt(1).performClick();
        Intent started = started(activity, ViewPhotoActivity.class);
        // Id 3 is the photo dated 3 Mar 2025, so the extra carries the photo that was tapped, not
        // just any photo.
        assertEquals(3, new Gson().fromJson(started.getStringExtra("activityData"), FirstAndLastProgressPhotoModel.class).getId());
    }

    /** All photos lists every photo; deleting the first answers RESULT_OK, and the tab then shows the next one first. */
    @Test
    public void deletingTheFirstPhotoInAllPhotosMakesTheNextOneFirst() {
        openProgress();
        assertEquals("6 Jan 2025", text(photos.getChildAt(0), R.id.date_text));

        activity.findViewById(R.id.progress_all_photos).performClick();
        Intent started = started(activity, AllPhotoActivity.class);
        // The tab only records the intent, so the screen is built from that captured intent and
        // receives the same extras.
        Activity allPhotos = Robolectric.buildActivity(AllPhotoActivity.class, started).setup().get();
        ViewGroup list = allPhotos.findViewById(R.id.all_photos_list);
        waitUntil(() -> list.getChildCount() == 3);
        click(list.getChildAt(0), R.id.photo_delete);
        waitUntil(() -> list.getChildCount() == 2);
        // The result is already set here, before MainActivity is told anything.
        assertEquals(Activity.RESULT_OK, shadowOf(allPhotos).getResultCode());

        // Robolectric does not pass results between activities, so the result is delivered by hand
        // with the same intent. The strip should reload only after this.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        // The 6 Jan photo is gone, so 3 Feb moves up to first. The last photo stays 3 Mar.
        waitUntil(() -> text(photos.getChildAt(0), R.id.date_text).equals("3 Feb 2025"));
        assertEquals("3 Mar 2025", text(photos.getChildAt(1), R.id.date_text));
    }
}
