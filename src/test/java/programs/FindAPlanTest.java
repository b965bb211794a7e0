/*
 * Robolectric tests of the plans tab: the program list with search and level filter, the nutrition
 * plan rows, opening and activating a program, the level-filter setting and list re-creation. A
 * further test builds the meal repository from the dependency factories. shown() summarises the
 * RecyclerView as its item count, the first row's name and an active marker. waitFor polls that
 * summary while advancing the main looper's clock, so the list lays out and pages.
 */
package programs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import app.di.ApiServiceFactory;
import app.di.DependencyFactory;
import app.di.ProgramRepositoryFactory;
import app.di.ServiceModule;
import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import config.AppConfig;
import programdata.ProgramLocalSource;
import us.obvetra.app.MainApplication;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.meal.api.models.response.MealModel;
import us.obvetra.app.program.ui.activities.ProgramDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class FindAPlanTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * Replaced on recreate, so the helpers always read the live instance.
     */
    private MainActivity activity;

    private void openPlans() {
        activity = main();
        activity.findViewById(R.id.nav_plans).performClick();
        waitFor(3, "Strength Foundations");
    }

    /** Lets the looper's clock run too, so the list lays out its rows and asks for more, if it does. */
    private void waitFor(int count, String first) {
        String shown = "";
        // The first ten rounds only wait, so a count shown before a later load or page arrives is
        // not accepted too early. After that the loop stops when the summary matches, or after 200
        // rounds of 50 ms.
        for (int i = 0; i < 200 && (i < 10 || !(shown = shown()).startsWith(count + " " + first)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The thread also sleeps in real time, because responses arriving on other threads
            // move with the wall clock rather than the looper's clock.
            LockSupport.parkNanos(50_000_000);
        }
        // The message is the last summary read, so a failure shows what the list held.
        assertTrue(shown, shown.startsWith(count + " " + first));
    }

    /** How many programs the list holds, and the first one's name and whether it is the active plan. */
    private String shown() {
        RecyclerView list = activity.findViewById(R.id.program_list);
        if (list == null || list.getChildCount() == 0) {
            // The summary is empty until the first row is laid out, which waitFor treats as not
            // matching yet.
            return "";
        }
        View first = list.getChildAt(0);
        // The count comes from the adapter rather than from the laid-out children, so off-screen
        // rows count too, for example "3 Strength Foundations, your plan".
        return list.getAdapter().getItemCount() + " " + text(first, R.id.program_item_name)
                + (first.findViewById(R.id.program_item_active).getVisibility() == View.VISIBLE ? ", your plan" : "");
    }

    @Test
    public void plansShowTheProgramsAndTheNutritionProgramsAndSearchAndLevelAskNoPagePastTheLast() {
        openPlans();
        ViewGroup nutrition = activity.findViewById(R.id.plans_nutrition);
        // The nutrition plan rows load separately from the program list.
        waitUntil(() -> nutrition.getChildCount() == 2);
        assertEquals("Plant based", text(nutrition.getChildAt(1)));

        type(activity, R.id.plans_search, "lean");
        activity.findViewById(R.id.plans_search_button).performClick();
        // Searching "lean" narrows the list to one program.
        waitFor(1, "Lean and Fit");

        ((ViewGroup) activity.findViewById(R.id.level_list)).getChildAt(0).performClick();
        // Picking the first level replaces the search result with two programs.
        waitFor(2, "Strength Foundations");
        // A last page asks for no further one, which the stand-in would refuse.
        assertNull(ShadowToast.getLatestToast());
    }

    /** The program opens for activation, the change of plan is confirmed, and RESULT_OK reloads the list. */
    @Test
    public void anActivatedProgramReloadsTheList() {
        openPlans();
        // One second of looper time lets the list settle before its first row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewGroup) activity.findViewById(R.id.program_list)).getChildAt(0).performClick();
        Intent details = started(activity, ProgramDetailsActivity.class);
        assertEquals(1, details.getIntExtra("programDetailsId", 0));
        // The default is true, so a missing extra fails the check instead of reading as not
        // activated.
        assertFalse(details.getBooleanExtra("programIsActivated", true));

        Activity program = Robolectric.buildActivity(ProgramDetailsActivity.class, details).setup().get();
        waitUntil(() -> text(program, R.id.program_name).equals("Strength Foundations"));
        assertEquals("8 weeks, 3 workouts a week", text(program, R.id.program_length));
        // Activating while another plan is active asks for confirmation of a change of plan.
        click(program, R.id.program_activate);
        assertEquals("Change plan", text(ShadowDialog.getLatestDialog().findViewById(R.id.plan_dialog_title)));
        clickInDialog(R.id.plan_dialog_submit);
        waitUntil(program::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(program).getResultCode());
        // The program activity was built separately from MainActivity, so its result is passed
        // back by hand, with the same intent.
        shadowOf(activity).receiveResult(details, Activity.RESULT_OK, null);

        // After the reload, program 1 is marked as the active plan.
        waitFor(3, "Strength Foundations, your plan");
    }

    private static void levelFilterOff() throws Exception {
        // The setting is a private field of the app's AppConfig, changed through reflection;
        // callers set it before the tab opens.
        Field setting = AppConfig.class.getDeclaredField("programLevelFilter");
        setting.setAccessible(true);
        setting.set(MainApplication.getAppConfig(), false);
    }

    @Test
    public void theLevelRowIsHiddenWhenTheSettingIsOff() throws Exception {
        levelFilterOff();
        openPlans();

        assertEquals(View.GONE, activity.findViewById(R.id.level_list).getVisibility());
        // Without a level row, the search button is expected to be usable at once.
        assertTrue(activity.findViewById(R.id.plans_search_button).isEnabled());
    }

    /** The list re-created with the activity (a rotation while offline, so the screen keeps it) enables and runs the search of its screen. */
    @Test
    public void theListReCreatedWithTheActivityEnablesTheSearchOfItsScreen() throws Exception {
        levelFilterOff();
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.nav_plans).performClick();
        waitFor(3, "Strength Foundations");

        ConnectivityManager network = (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The network is offline only across recreate() and back online before the search runs.
        shadowOf(network).setActiveNetworkInfo(null);
        activity = controller.recreate().get();
        shadowOf(network).setActiveNetworkInfo(online);
        // The re-created list has to enable the search button of the new screen instance.
        assertTrue(activity.findViewById(R.id.plans_search_button).isEnabled());
        type(activity, R.id.plans_search, "lean");
        activity.findViewById(R.id.plans_search_button).performClick();
        waitFor(1, "Lean and Fit");
    }

    @Test
    public void theProgramRepositoryFactoryBuildsTheMealDetailsRepository() {
        List<Object> meals = new ArrayList<>();
        // A dynamic proxy implements ProgramLocalSource, recording the argument of showMeal and
        // returning null from every call. Returning null suits only methods that return void or an
        // object.
        ProgramLocalSource view = (ProgramLocalSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ProgramLocalSource.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showMeal")) {
                        meals.add(args[0]);
                    }
                    return null;
                });
        ServiceModule module = new ServiceModule(view);
        NetworkModule network = new NetworkModule();
        // getMeal(1) delivers its result through the view's showMeal rather than returning it,
        // hence the wait that follows.
        ProgramRepositoryFactory.create(module, DependencyFactory.create(module), ApiServiceFactory.create(module,
                GsonModule.provideGson(network), OkHttpModule.provideOkHttpClient(network), RequestBuilderModule.provideRequestBuilder(network),
                ContextModule.provideApiConfig(new ActivityModule(MainApplication.getAppContext())))).get().getMeal(1);
        waitUntil(() -> !meals.isEmpty());

        assertEquals("Overnight oats with berries", ((MealModel) meals.get(0)).getName());
    }
}
