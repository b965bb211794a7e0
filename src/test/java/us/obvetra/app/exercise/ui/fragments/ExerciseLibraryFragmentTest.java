/*
 * Walks the exercise library shown in MainActivity. The level row and the first page of exercises
 * load together, then the more button appends the next page. A level filters the list, the
 * all-levels button resets it, and a search narrows it. Tapping a result shows its details. Each
 * step waits on the list's child count, because the rows are refilled after the click returns.
 */
package us.obvetra.app.exercise.ui.fragments;

import static org.junit.Assert.assertEquals;
import static us.obvetra.app.TestSession.*;

import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ExerciseLibraryFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void libraryShowsExercisesByLevelPageAndSearchAndOpensOne() {
        MainActivity activity = openFromMore(R.id.more_exercises);
        LinearLayout levels = activity.findViewById(R.id.exercise_levels);
        LinearLayout list = activity.findViewById(R.id.exercise_list);
        waitUntil(() -> levels.getChildCount() == 3 && list.getChildCount() == 5);
        assertEquals("Intermediate", text(levels.getChildAt(1)));
        assertEquals("Squat", text(list.getChildAt(0)));

        click(activity, R.id.exercise_more);
        // The second page adds three rows, so 5 + 3 = 8, with the last one at index 7.
        waitUntil(() -> list.getChildCount() == 8);
        assertEquals("Pull-up", text(list.getChildAt(7)));

        levels.getChildAt(1).performClick();
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Deadlift", text(list.getChildAt(0)));

        click(activity, R.id.exercise_level_all);
        waitUntil(() -> list.getChildCount() == 5);
        // "PU" matches both Push-up and Pull-up, so the search is expected to ignore case.
        type(activity, R.id.exercise_search, "PU");
        click(activity, R.id.exercise_search_button);
        waitUntil(() -> list.getChildCount() == 2 && text(list.getChildAt(0)).equals("Push-up"));
        assertEquals("Pull-up", text(list.getChildAt(1)));

        list.getChildAt(1).performClick();
        idle();
        // The details view can still be absent right after the click, hence the null check before
        // its name is read.
        waitUntil(() -> activity.findViewById(R.id.exercise_details_description) != null
                && text(activity, R.id.exercise_details_name).equals("Pull-up"));
        assertEquals("Hang from the bar and pull your chin over it.", text(activity, R.id.exercise_details_description));
    }
}
