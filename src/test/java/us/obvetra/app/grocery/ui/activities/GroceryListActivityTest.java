package us.obvetra.app.grocery.ui.activities;

import static org.junit.Assert.assertEquals;
import static us.obvetra.app.TestSession.*;

import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import grocery.RemoveAllDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class GroceryListActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    public static GroceryListActivity openList(int items) {
        GroceryListActivity activity = Robolectric.buildActivity(GroceryListActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.grocery_items);
        waitUntil(() -> list.getChildCount() == items);
        return activity;
    }

    @Test
    public void theMoreListOpensTheGroceriesAndRemoveAllEmptiesThemOnceConfirmed() {
        started(openFromMore(R.id.more_groceries), GroceryListActivity.class);

        GroceryListActivity activity = openList(2);
        LinearLayout list = activity.findViewById(R.id.grocery_items);
        assertEquals("140 g red lentils (Tomato lentil soup)", text(list.getChildAt(0)));

        click(activity, R.id.grocery_remove_all);
        RemoveAllDialogFragment dialog = (RemoveAllDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        dialog.requireView().findViewById(R.id.remove_all_confirm).performClick();
        waitUntil(() -> list.getChildCount() == 0);
    }
}
