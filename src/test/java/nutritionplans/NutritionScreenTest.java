package nutritionplans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.nutritionTask.ui.activities.NutritionProgramTaskActivity;

@RunWith(RobolectricTestRunner.class)
public class NutritionScreenTest {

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

    @Before
    public void openNutrition() throws InterruptedException {
        TestSession.signIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.nav_nutrition, 1);
        TestSession.waitUntil(() -> text(R.id.nutrition_name).length() > 0);
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Confirms the plan dialog that the last click showed. */
    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.plan_dialog_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        View view = activity.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    @Test
    public void showsTheActivePlanOpensTheDayTasksAndResetsItsProgress() throws Exception {
        assertEquals("Balanced start", text(R.id.nutrition_name));
        click(R.id.nutrition_week_next, 1);
        click(R.id.nutrition_day_next, 1);
        String day = text(R.id.nutrition_day);
        click(R.id.nutrition_tasks, 1);
        Intent tasks = shadowOf(activity).getNextStartedActivity();
        assertEquals(NutritionProgramTaskActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals(1, tasks.getIntExtra("nutritionProgramId", 0));
        assertEquals(2, tasks.getIntExtra("week", 0));
        assertEquals(day, "Day " + tasks.getIntExtra("day", 0));

        click(R.id.nutrition_reset, 1);
        confirm();
        TestSession.waitUntil(() -> text(R.id.nutrition_week).equals("Week 1 of 4"));
        assertEquals("0% done", text(R.id.nutrition_progress));
        assertEquals("Week 1 of 4", text(R.id.nutrition_week));
        assertEquals("Day 1", text(R.id.nutrition_day));
    }

    @Test
    public void weeksAndDaysPageOnlyWithinThePlanAndTodayGoesBack() {
        String today = text(R.id.nutrition_day);
        click(R.id.nutrition_week_previous, 1);
        assertEquals("Week 1 of 4", text(R.id.nutrition_week));
        click(R.id.nutrition_week_next, 4);
        assertEquals("Week 4 of 4", text(R.id.nutrition_week));
        click(R.id.nutrition_day_next, 7);
        assertEquals("Day 7", text(R.id.nutrition_day));
        click(R.id.nutrition_day_previous, 7);
        assertEquals("Day 1", text(R.id.nutrition_day));
        assertEquals("Week 4 of 4", text(R.id.nutrition_week));

        click(R.id.nutrition_today, 1);
        assertEquals("Week 1 of 4", text(R.id.nutrition_week));
        assertEquals(today, text(R.id.nutrition_day));
    }

    @Test
    public void withoutAnActivePlanTheEmptyStateShowsUntilAPlanFromThePlansListIsActivated() throws Exception {
        click(R.id.nutrition_deactivate, 1);
        confirm();
        TestSession.waitUntil(() -> text(R.id.nutrition_empty).length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.nutrition_content).getVisibility());
        assertEquals("You have no active nutrition plan. Choose one from the nutrition plans.", text(R.id.nutrition_empty));

        click(R.id.nav_more, 1);
        click(R.id.more_nutrition_plans, 1);
        LinearLayout plans = activity.findViewById(R.id.nutrition_plans);
        TestSession.waitUntil(() -> plans.getChildCount() == 2);
        assertEquals("Plant based · 2 weeks", ((TextView) plans.getChildAt(1)).getText().toString());
        plans.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestSession.waitUntil(() -> text(R.id.nutrition_welcome_name).length() > 0);
        assertEquals("Four weeks of simple, balanced meals to build healthy habits.", text(R.id.nutrition_welcome_description));
        click(R.id.nutrition_welcome_activate, 1);
        TestSession.waitUntil(() -> text(R.id.nutrition_name).length() > 0);

        assertEquals("Balanced start", text(R.id.nutrition_name));
        assertEquals("Day 1", text(R.id.nutrition_day));
    }
}
