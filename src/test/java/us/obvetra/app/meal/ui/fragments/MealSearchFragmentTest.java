package us.obvetra.app.meal.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class MealSearchFragmentTest {

    private static BackendServer server;

    private MainActivity activity;

    private LinearLayout results;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    /** Opens the search from the More list and waits for its first page. */
    private void openSearch() throws InterruptedException {
        TestSession.signIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_meals).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        results = activity.findViewById(R.id.meal_search_results);
        TestSession.waitUntil(() -> results.getChildCount() == 4);
    }

    private String name(int position) {
        return ((TextView) results.getChildAt(position).findViewById(R.id.meal_result_name)).getText().toString();
    }

    @Test
    public void theMoreListOpensTheSearchAndAMealOpensItsDetails() throws Exception {
        openSearch();
        assertEquals("Overnight oats with berries", name(0));

        results.getChildAt(1).findViewById(R.id.meal_result_name).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MealDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("mealId", 0));
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLast() throws Exception {
        openSearch();
        View more = activity.findViewById(R.id.meal_search_more);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        TestSession.waitUntil(() -> results.getChildCount() == 6);

        assertEquals(6, results.getChildCount());
        assertEquals("Vegetable soup", name(5));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void textGroupsAndFavouritesNarrowTheSearch() throws Exception {
        openSearch();
        results.getChildAt(2).findViewById(R.id.meal_result_favorite).performClick();
        Button favorite = results.getChildAt(2).findViewById(R.id.meal_result_favorite);
        TestSession.waitUntil(() -> favorite.getText().toString().equals("Unfavourite"));

        ((EditText) activity.findViewById(R.id.meal_search_text)).setText("soup");
        LinearLayout groups = activity.findViewById(R.id.meal_search_groups);
        groups.getChildAt(2).performClick();
        activity.findViewById(R.id.meal_search_button).performClick();
        TestSession.waitUntil(() -> results.getChildCount() == 2);
        assertEquals("Chicken soup", name(0));
        assertEquals("Tomato lentil soup", name(1));

        activity.findViewById(R.id.meal_search_favorite).performClick();
        activity.findViewById(R.id.meal_search_button).performClick();
        TestSession.waitUntil(() -> results.getChildCount() == 1);
        assertEquals("Tomato lentil soup", name(0));
    }
}
