package programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
import server.BackendServer;
import us.obvetra.app.MainApplication;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.meal.api.models.response.MealModel;
import us.obvetra.app.program.ui.activities.ProgramDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class FindAPlanTest {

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

    /** Opens find a plan from the bottom bar and waits for the programs. */
    private void openPlans(int count, String first) throws InterruptedException {
        TestSession.signIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_plans).performClick();
        waitFor(count, first);
    }

    /** Lets the looper's clock run too, so the list lays out its rows and asks for more, if it does. */
    private void waitFor(int count, String first) throws InterruptedException {
        for (int i = 0; i < 100 && (i < 10 || !shown().startsWith(count + " " + first)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(shown(), shown().startsWith(count + " " + first));
    }

    /** How many programs the list holds, and the first one's name and whether it is the active plan. */
    private String shown() {
        RecyclerView list = activity.findViewById(R.id.program_list);
        if (list == null || list.getChildCount() == 0) {
            return "";
        }
        View first = list.getChildAt(0);
        return list.getAdapter().getItemCount() + " " + text(first, R.id.program_item_name)
                + (first.findViewById(R.id.program_item_active).getVisibility() == View.VISIBLE ? ", your plan" : "");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void plansShowTheProgramsPageByPageAndTheNutritionPrograms() throws Exception {
        openPlans(3, "Strength Foundations");
        ViewGroup nutrition = activity.findViewById(R.id.plans_nutrition);
        TestSession.waitUntil(() -> nutrition.getChildCount() == 2);

        assertEquals("Plant based", ((TextView) nutrition.getChildAt(1)).getText().toString());
    }

    @Test
    public void anActivatedProgramReloadsTheList() throws Exception {
        openPlans(3, "Strength Foundations");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewGroup) activity.findViewById(R.id.program_list)).getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, details.getIntExtra("programDetailsId", 0));
        assertFalse(details.getBooleanExtra("programIsActivated", true));

        Activity program = Robolectric.buildActivity(ProgramDetailsActivity.class, details).setup().get();
        TestSession.waitUntil(() -> ((TextView) program.findViewById(R.id.program_name)).length() > 0);
        program.findViewById(R.id.program_activate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.plan_dialog_submit).performClick();
        TestSession.waitUntil(program::isFinishing);
        shadowOf(activity).receiveResult(details, shadowOf(program).getResultCode(), null);

        waitFor(3, "Strength Foundations, your plan");
    }

    @Test
    public void searchAndLevelStartAtPageOneAndAskNoPagePastTheLast() throws Exception {
        openPlans(3, "Strength Foundations");
        ((EditText) activity.findViewById(R.id.plans_search)).setText("lean");
        activity.findViewById(R.id.plans_search_button).performClick();
        waitFor(1, "Lean and Fit");

        ViewGroup levels = activity.findViewById(R.id.level_list);
        levels.getChildAt(0).performClick();
        waitFor(2, "Strength Foundations");
        // A last page asks for no further one, which the stand-in would refuse.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theLevelRowIsHiddenWhenTheSettingIsOff() throws Exception {
        Field setting = AppConfig.class.getDeclaredField("programLevelFilter");
        setting.setAccessible(true);
        setting.set(MainApplication.getAppConfig(), false);
        openPlans(3, "Strength Foundations");

        assertEquals(View.GONE, activity.findViewById(R.id.level_list).getVisibility());
        assertTrue(activity.findViewById(R.id.plans_search_button).isEnabled());
    }

    @Test
    public void theProgramRepositoryFactoryBuildsTheMealDetailsRepository() throws Exception {
        List<Object> meals = new ArrayList<>();
        ProgramLocalSource view = (ProgramLocalSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ProgramLocalSource.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showMeal")) {
                        meals.add(args[0]);
                    }
                    return null;
                });
        ServiceModule module = new ServiceModule(view);
        NetworkModule network = new NetworkModule();
        ProgramRepositoryFactory.create(module, DependencyFactory.create(module), ApiServiceFactory.create(module,
                GsonModule.provideGson(network), OkHttpModule.provideOkHttpClient(network), RequestBuilderModule.provideRequestBuilder(network),
                ContextModule.provideApiConfig(new ActivityModule(MainApplication.getAppContext())))).get().getMeal(1);
        TestSession.waitUntil(() -> !meals.isEmpty());

        assertEquals("Overnight oats with berries", ((MealModel) meals.get(0)).getName());
    }
}
