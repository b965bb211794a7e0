/*
 * Tests the home screen of MainActivity, which shows several ViewPager2 carousels. page reaches a
 * pager's inner RecyclerView (child 0) and returns the first laid-out page. name reads that page's
 * title, and count reads the adapter's item count. The @Before step opens the main activity and
 * waits until the nutrition programs pager has a page. One test posts to the deactivate endpoint
 * itself and then reloads home through its nav button.
 */
package us.obvetra.app.home.ui.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.leanondigital.ibxrunning.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nutritionplans.NutritionWelcomeScreen;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.midaZoNew.ui.activities.ExercisePlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private MainActivity activity;

    @Before
    public void openHome() {
        activity = main();
        waitUntil(() -> page(R.id.home_nutrition_programs) != null);
    }

    /**
     * Returns null while the pager has no laid-out page, so it works as a wait condition. name
     * calls findViewById on the result and needs a page to exist.
     */
    private View page(int pagerId) {
        ViewGroup pages = (ViewGroup) ((ViewGroup) activity.findViewById(pagerId)).getChildAt(0);
        return pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(R.id.page);
    }

    private String name(int pagerId) {
        return ((TextView) page(pagerId).findViewById(R.id.page_name)).getText().toString();
    }

    private int count(int pagerId) {
        return ((ViewPager2) activity.findViewById(pagerId)).getAdapter().getItemCount();
    }

    @Test
    public void showsTheServedListsAndTheEmptyPageWithoutAnActivePlan() throws Exception {
        // The activated program's page name joins the program name with its workout progress.
        assertEquals("Lean and Fit: 1 of 2 workouts done", name(R.id.home_activated_programs));
        assertEquals("Balanced start", name(R.id.home_activated_nutrition_programs));
        assertEquals(3, count(R.id.home_meals));
        assertEquals(3, count(R.id.home_insights));
        assertEquals(1, count(R.id.home_workouts));

        // Posts an empty body straight to the test server with a plain OkHttpClient, deactivating
        // the nutrition plan outside the app. The nav click below is what makes the home screen
        // load again.
        new OkHttpClient().newCall(new Request.Builder().url(SERVER.server.baseUrl() + "/api/v1.0/white-label/activated-nutrition-program/deactivate")
                .post(RequestBody.create(new byte[0])).build()).execute().close();
        click(activity, R.id.nav_home);
        waitUntil(() -> page(R.id.home_nutrition_programs) != null);
        // With no active plan, the pager holds a single placeholder page with a hint, and the
        // meals pager is expected to be empty.
        assertEquals(1, count(R.id.home_activated_nutrition_programs));
        assertEquals("You have no active nutrition plan. Choose one from the nutrition plans.", name(R.id.home_activated_nutrition_programs));
        assertEquals(0, count(R.id.home_meals));
    }

    @Test
    public void aTapOnAPageOpensWhatItStandsFor() {
        // The activated program page starts ExercisePlayerActivity with programId 2 and
        // weekItemUid "w1d2"; the intent is read from the shadow, not launched.
        page(R.id.home_activated_programs).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExercisePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("programId", 0));
        assertEquals("w1d2", player.getStringExtra("weekItemUid"));

        // The nutrition programs page swaps the fragment in the main container instead of starting
        // an activity, so it is the fragment manager that is checked here.
        page(R.id.home_nutrition_programs).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof NutritionWelcomeScreen);
    }
}
