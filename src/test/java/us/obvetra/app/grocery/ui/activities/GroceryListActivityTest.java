package us.obvetra.app.grocery.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import grocery.RemoveAllDialogFragment;
import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GroceryListActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    /** The grocery list, once it shows that many items. */
    public static GroceryListActivity openList(int items) throws InterruptedException {
        GroceryListActivity activity = Robolectric.buildActivity(GroceryListActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.grocery_items);
        TestSession.waitUntil(() -> list.getChildCount() == items);
        return activity;
    }

    public static String item(GroceryListActivity activity, int position) {
        return ((CheckBox) ((LinearLayout) activity.findViewById(R.id.grocery_items)).getChildAt(position)).getText().toString();
    }

    @Test
    public void theMoreListOpensTheGroceriesAndRemoveAllEmptiesThemOnceConfirmed() throws Exception {
        TestSession.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.more_groceries).performClick();
        assertEquals(GroceryListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        GroceryListActivity activity = openList(2);
        assertEquals("140 g red lentils (Tomato lentil soup)", item(activity, 0));

        activity.findViewById(R.id.grocery_remove_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RemoveAllDialogFragment dialog = (RemoveAllDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        dialog.requireView().findViewById(R.id.remove_all_confirm).performClick();
        LinearLayout list = activity.findViewById(R.id.grocery_items);
        TestSession.waitUntil(() -> list.getChildCount() == 0);

        assertEquals(0, list.getChildCount());
    }
}
