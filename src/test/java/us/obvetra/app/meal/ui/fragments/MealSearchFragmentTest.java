/*
 * Tests the meal search in MainActivity, opened from the More list. openSearch must run first in
 * each test, because it sets activity and results and waits for the four rows of the first page.
 * name reads the name of a result row. The tests load the next page, mark a favourite, combine
 * text, a group and the favourites filter, and open a meal.
 */
package us.obvetra.app.meal.ui.fragments;

import static org.junit.Assert.assertEquals;
import static us.obvetra.app.TestSession.*;

import android.view.View;
import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class MealSearchFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private MainActivity activity;

    private LinearLayout results;

    private void openSearch() {
        activity = openFromMore(R.id.more_meals);
        results = activity.findViewById(R.id.meal_search_results);
        // Four rows make up the first page; load more adds two, for six in all, and then hides the
        // more button because no page is left.
        waitUntil(() -> results.getChildCount() == 4);
    }

    private String name(int position) {
        return text(results.getChildAt(position), R.id.meal_result_name);
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLast() {
        openSearch();
        View more = activity.findViewById(R.id.meal_search_more);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        waitUntil(() -> results.getChildCount() == 6);
        assertEquals("Vegetable soup", name(5));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void textGroupsAndFavouritesNarrowTheSearchAndAMealOpensItsDetails() {
        openSearch();
        assertEquals("Overnight oats with berries", name(0));
        // The favourite button's label switches to Unfavourite once the mark is accepted.
        click(results.getChildAt(2), R.id.meal_result_favorite);
        waitUntil(() -> text(results.getChildAt(2), R.id.meal_result_favorite).equals("Unfavourite"));

        type(activity, R.id.meal_search_text, "soup");
        ((LinearLayout) activity.findViewById(R.id.meal_search_groups)).getChildAt(2).performClick();
        click(activity, R.id.meal_search_button);
        waitUntil(() -> results.getChildCount() == 2);
        assertEquals("Chicken soup", name(0));
        assertEquals("Tomato lentil soup", name(1));

        // The favourites toggle is added on top of the same text and group, narrowing the two
        // soups to one.
        activity.findViewById(R.id.meal_search_favorite).performClick();
        click(activity, R.id.meal_search_button);
        waitUntil(() -> results.getChildCount() == 1);
        assertEquals("Tomato lentil soup", name(0));

        // The click goes to the name view, not to the row, and is expected to start
        // MealDetailsActivity with mealId 3.
        results.getChildAt(0).findViewById(R.id.meal_result_name).performClick();
        assertEquals(3, started(activity, MealDetailsActivity.class).getIntExtra("mealId", 0));
    }
}
