/*
 * Robolectric tests of MainActivity's nutrition tab. They cover week and day paging of the active
 * plan, opening the day's tasks, reset and deactivation through confirmation dialogs, activating a
 * plan from the plans list, and dialogs that survive activity re-creation. @Before signs in,
 * builds MainActivity, opens the tab, waits for the plan name and keeps the controller so a test
 * can recreate the activity. The local click and text helpers act on the current activity field.
 * submitAfterRecreation replaces that field, so later steps reach the new instance.
 */
package nutritionplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static us.obvetra.app.TestSession.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.leanondigital.ibxrunning.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.dialog.ForceDeactivatePlanDialogFragment;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.nutritionTask.ui.activities.NutritionProgramTaskActivity;

@RunWith(RobolectricTestRunner.class)
public class NutritionScreenTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Kept so a test can recreate the activity the way a configuration change does.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Reassigned after each recreate; the helpers read it, so it must point at the live instance.
     */
    private MainActivity activity;

    @Before
    public void openNutrition() {
        signIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        click(R.id.nav_nutrition, 1);
        // The plan loads from the server, so the tab counts as ready only once its name is
        // non-empty.
        waitUntil(() -> text(R.id.nutrition_name).length() > 0);
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            TestSession.click(activity, id);
        }
    }

    private String text(int id) {
        View view = activity.findViewById(id);
        // A view that is absent reads as an empty string, so waits on text do not throw while a
        // screen is still being swapped in.
        return view == null ? "" : TestSession.text(view);
    }

    @Test
    public void showsTheActivePlanOpensTheDayTasksAndResetsItsProgress() {
        assertEquals("Balanced start", text(R.id.nutrition_name));
        // One week forward from the first week, then one day forward, so the task intent should
        // carry week 2 and the day shown on screen.
        click(R.id.nutrition_week_next, 1);
        click(R.id.nutrition_day_next, 1);
        String day = text(R.id.nutrition_day);
        click(R.id.nutrition_tasks, 1);
        Intent tasks = started(activity, NutritionProgramTaskActivity.class);
        assertEquals(1, tasks.getIntExtra("nutritionProgramId", 0));
        assertEquals(2, tasks.getIntExtra("week", 0));
        // The screen's label is "Day N" with the same N that the task screen receives.
        assertEquals(day, "Day " + tasks.getIntExtra("day", 0));

        click(R.id.nutrition_reset, 1);
        // Reset only asks for confirmation; the submit button inside the dialog is what performs
        // it.
        clickInDialog(R.id.plan_dialog_submit);
        // After a reset the view returns to week 1, day 1, with no progress.
        waitUntil(() -> text(R.id.nutrition_week).equals("Week 1 of 4"));
        assertEquals("0% done", text(R.id.nutrition_progress));
        assertEquals("Day 1", text(R.id.nutrition_day));
    }

    @Test
    public void weeksAndDaysPageOnlyWithinThePlanAndTodayGoesBack() {
        String today = text(R.id.nutrition_day);
        // Paging is clamped. Previous on week 1 stays on week 1, and four taps forward from week 1
        // stop at week 4 of 4.
        click(R.id.nutrition_week_previous, 1);
        assertEquals("Week 1 of 4", text(R.id.nutrition_week));
        click(R.id.nutrition_week_next, 4);
        assertEquals("Week 4 of 4", text(R.id.nutrition_week));
        // Seven taps each way end on day 7 and then on day 1, and neither end spills into another
        // week.
        click(R.id.nutrition_day_next, 7);
        assertEquals("Day 7", text(R.id.nutrition_day));
        click(R.id.nutrition_day_previous, 7);
        assertEquals("Day 1", text(R.id.nutrition_day));
        assertEquals("Week 4 of 4", text(R.id.nutrition_week));

        // Today returns to the current week and to the day that was read before any paging.
        click(R.id.nutrition_today, 1);
        assertEquals("Week 1 of 4", text(R.id.nutrition_week));
        assertEquals(today, text(R.id.nutrition_day));
    }

    @Test
    public void withoutAnActivePlanTheEmptyStateShowsUntilAPlanFromThePlansListIsActivated() {
        click(R.id.nutrition_deactivate, 1);
        clickInDialog(R.id.plan_dialog_submit);
        waitUntil(() -> text(R.id.nutrition_empty).equals("You have no active nutrition plan. Choose one from the nutrition plans."));
        // The plan content is hidden, not just left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.nutrition_content).getVisibility());

        click(R.id.nav_more, 1);
        click(R.id.more_nutrition_plans, 1);
        LinearLayout plans = activity.findViewById(R.id.nutrition_plans);
        waitUntil(() -> plans.getChildCount() == 2);
        assertEquals("Plant based · 2 weeks", TestSession.text(plans.getChildAt(1)));
        // Tapping a plan opens its welcome screen. Only the activate button there makes it the
        // active plan, and the plan then starts at day 1.
        plans.getChildAt(0).performClick();
        idle();
        waitUntil(() -> text(R.id.nutrition_welcome_name).length() > 0);
        assertEquals("Four weeks of simple, balanced meals to build healthy habits.", text(R.id.nutrition_welcome_description));
        click(R.id.nutrition_welcome_activate, 1);
        waitUntil(() -> text(R.id.nutrition_name).equals("Balanced start"));
        assertEquals("Day 1", text(R.id.nutrition_day));
    }

    /** Re-creates the activity as a rotation does, taps submit in the re-created dialog of that tag and answers its description. */
    private String submitAfterRecreation(String tag) {
        // recreate() destroys and rebuilds the activity. The dialog fragment is restored under its
        // tag, so it has to be looked up in the new activity's fragment manager.
        activity = controller.recreate().get();
        idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
        String description = TestSession.text(dialog.findViewById(R.id.plan_dialog_description));
        dialog.findViewById(R.id.plan_dialog_submit).performClick();
        idle();
        // The fragment must be gone afterwards, which shows that it dismissed itself inside the
        // re-created activity.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
        return description;
    }

    /** Opens the plan of that row of the nutrition plans and taps activate. */
    private void activate(int row) {
        click(R.id.nav_more, 1);
        click(R.id.more_nutrition_plans, 1);
        LinearLayout plans = activity.findViewById(R.id.nutrition_plans);
        waitUntil(() -> plans.getChildCount() == 2);
        plans.getChildAt(row).performClick();
        waitUntil(() -> text(R.id.nutrition_welcome_name).length() > 0);
        // If another plan is already active, this leaves a change-of-plan dialog for the caller to
        // confirm. With no active plan it activates directly.
        click(R.id.nutrition_welcome_activate, 1);
    }

    @Test
    public void theScreenDialogsReCreatedWithTheActivityStillActOnTheScreen() {
        click(R.id.nutrition_reset, 1);
        // The description ties the restored dialog to its purpose. The progress update that
        // follows shows it still reaches the screen.
        assertTrue(submitAfterRecreation("ResetProgressDialogFragment").contains("your nutrition progress"));
        waitUntil(() -> text(R.id.nutrition_progress).equals("0% done"));

        click(R.id.nutrition_deactivate, 1);
        assertTrue(submitAfterRecreation("DeactivatePlanDialogFragment").contains("your nutrition plan"));
        waitUntil(() -> text(R.id.nutrition_empty).startsWith("You have no active nutrition plan."));
        // Plan 0 is reactivated so the force dialog below has a plan to deactivate.
        activate(0);
        waitUntil(() -> text(R.id.nutrition_name).equals("Balanced start"));

        // Shown directly with the nutrition fragment from main_container as its target, to check
        // that a dialog holding a target fragment still acts on the screen after both are
        // re-created.
        new ForceDeactivatePlanDialogFragment(activity.getSupportFragmentManager().findFragmentById(R.id.main_container))
                .show(activity.getSupportFragmentManager(), "force");
        idle();
        submitAfterRecreation("force");
        waitUntil(() -> text(R.id.nutrition_empty).startsWith("You have no active nutrition plan."));
        activate(0);
        waitUntil(() -> text(R.id.nutrition_name).equals("Balanced start"));
    }

    @Test
    public void aChangeOfPlanConfirmedAfterTheActivityIsReCreatedActivatesTheOtherPlan() {
        // Plan 1 is chosen while plan 0 is active, so the change-of-plan dialog opens and is
        // confirmed only after re-creation.
        activate(1);
        assertTrue(submitAfterRecreation("ChangePlanDialogFragment").contains("active nutrition plan"));
        waitUntil(() -> text(R.id.nutrition_name).equals("Plant based"));
        // Switching back confirms the same kind of dialog in the ordinary way, without
        // re-creation.
        activate(0);
        clickInDialog(R.id.plan_dialog_submit);
        waitUntil(() -> text(R.id.nutrition_name).equals("Balanced start"));
    }
}
