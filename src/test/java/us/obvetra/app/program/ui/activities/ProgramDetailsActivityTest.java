package us.obvetra.app.program.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import us.obvetra.app.TestSession;

@RunWith(RobolectricTestRunner.class)
public class ProgramDetailsActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    @Test
    public void programIsActivatedOnceTheChangeOfPlanIsConfirmed() throws Exception {
        Intent intent = new Intent().putExtra("programDetailsId", 1).putExtra("programIsActivated", false);
        ProgramDetailsActivity activity = Robolectric.buildActivity(ProgramDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.program_name);
        TestSession.waitUntil(() -> name.getText().length() > 0);
        assertEquals("Strength Foundations", name.getText().toString());
        assertEquals("8 weeks, 3 workouts a week", ((TextView) activity.findViewById(R.id.program_length)).getText().toString());

        activity.findViewById(R.id.program_activate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Change plan", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.plan_dialog_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.plan_dialog_submit).performClick();
        TestSession.waitUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutExtrasTheActivityLeaves() {
        ProgramDetailsActivity activity = Robolectric.buildActivity(ProgramDetailsActivity.class).setup().get();

        assertTrue(activity.isFinishing());
    }
}
