/*
 * Tests the nutrition summary reached through the More list, against the class's test backend. It
 * checks the totals and the meal rows, then taps a meal and waits for the selected line to change.
 * It then removes the selection and checks that the progress indicator shows and the remove button
 * is disabled until the list shrinks.
 */
package screens;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import android.view.View;
import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ResponseTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void showsTheSummarySelectsAMealRemovesTheLastAndShowsProgressWhileLoading() {
        MainActivity activity = openFromMore(R.id.more_nutrition_summary);
        LinearLayout items = activity.findViewById(R.id.nutrition_summary_items);
        waitUntil(() -> items.getChildCount() == 2);
        assertEquals("1120 of 2100 kcal", text(activity, R.id.nutrition_summary_calories));
        assertEquals("Chicken soup · 700 kcal", text(items.getChildAt(1)));
        assertEquals("Overnight oats with berries: 18 g protein · 60 g carbs · 12 g fat", text(activity, R.id.nutrition_summary_selected));

        items.getChildAt(1).performClick();
        waitUntil(() -> text(activity, R.id.nutrition_summary_selected).equals("Chicken soup: 64 g protein · 60 g carbs · 18 g fat"));

        activity.findViewById(R.id.nutrition_summary_remove).performClick();
        // This is read straight after the click, without idling, so the removal request is still
        // pending.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nutrition_summary_loading).getVisibility());
        assertFalse(activity.findViewById(R.id.nutrition_summary_remove).isEnabled());
        waitUntil(() -> items.getChildCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.nutrition_summary_loading).getVisibility());
        // 1120 − 700 = 420: removing Chicken soup drops its 700 kcal. The macros left belong to
        // the oats.
        assertEquals("420 of 2100 kcal", text(activity, R.id.nutrition_summary_calories));
        assertEquals("18 g protein · 60 g carbs · 12 g fat", text(activity, R.id.nutrition_summary_macros));
    }
}
