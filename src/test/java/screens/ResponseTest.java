package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class ResponseTest {

    private static BackendServer server;

    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSummarySelectsAMealRemovesTheLastAndShowsProgressWhileLoading() throws Exception {
        TestSession.signIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_nutrition_summary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout items = activity.findViewById(R.id.nutrition_summary_items);
        TestSession.waitUntil(() -> items.getChildCount() == 2);
        assertEquals("1120 of 2100 kcal", text(R.id.nutrition_summary_calories));
        assertEquals("Chicken soup · 700 kcal", ((TextView) items.getChildAt(1)).getText().toString());
        assertEquals("Overnight oats with berries: 18 g protein · 60 g carbs · 12 g fat", text(R.id.nutrition_summary_selected));

        items.getChildAt(1).performClick();
        TestSession.waitUntil(() -> text(R.id.nutrition_summary_selected).startsWith("Chicken"));
        assertEquals("Chicken soup: 64 g protein · 60 g carbs · 18 g fat", text(R.id.nutrition_summary_selected));

        activity.findViewById(R.id.nutrition_summary_remove).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nutrition_summary_loading).getVisibility());
        assertFalse(activity.findViewById(R.id.nutrition_summary_remove).isEnabled());
        TestSession.waitUntil(() -> items.getChildCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.nutrition_summary_loading).getVisibility());
        assertEquals("420 of 2100 kcal", text(R.id.nutrition_summary_calories));
        assertEquals("18 g protein · 60 g carbs · 12 g fat", text(R.id.nutrition_summary_macros));
    }
}
