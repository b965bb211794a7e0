/*
 * Opens the photo viewer in Robolectric with a JSON activityData extra and checks that its date
 * label shows display_date as given. It then checks that tapping close finishes the activity with
 * RESULT_OK. A second case starts the viewer with no extras and expects it to finish at once.
 */
package us.obvetra.app.progress.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.text;

import android.app.Activity;
import android.content.Intent;

import com.leanondigital.ibxrunning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPhotoActivityTest {

    @Test
    public void showsThePhotoAndClosingItAnswersOk() {
        // The image_url is empty, so only the date text can be asserted here.
        Intent intent = new Intent().putExtra("activityData", "{\"id\": 3, \"image_url\": \"\", \"display_date\": \"3 Mar 2025\"}");
        Activity activity = Robolectric.buildActivity(ViewPhotoActivity.class, intent).setup().get();
        assertEquals("3 Mar 2025", text(activity, R.id.view_photo_date));

        activity.findViewById(R.id.view_photo_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutExtrasItCloses() {
        assertTrue(Robolectric.buildActivity(ViewPhotoActivity.class).setup().get().isFinishing());
    }
}
