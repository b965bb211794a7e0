package us.obvetra.app.schedule.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import confirm.ConfirmDialogFragment;
import followdialog.FollowScheduleFragment;
import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private static MainActivity openSchedule() throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup weekdays = activity.findViewById(R.id.schedule_weekdays);
        TestSession.waitUntil(() -> weekdays.getChildCount() == 5 && ((TextView) activity.findViewById(R.id.schedule_event)).length() > 0
                && ((ViewGroup) activity.findViewById(R.id.schedule_types)).getChildCount() == 2);
        return activity;
    }

    private static DialogFragment dialog(MainActivity activity, String tag) throws Exception {
        Fragment schedule = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        TestSession.waitUntil(() -> schedule.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) schedule.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void scheduledEventMovesToAFreeTimeOfAnotherDateAndIsCancelled() throws Exception {
        MainActivity activity = openSchedule();
        String date = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1).toString();
        ((EditText) activity.findViewById(R.id.schedule_date)).setText(date);
        // With a date alone, saving asks for the free start times of that date.
        activity.findViewById(R.id.schedule_save).performClick();
        ViewGroup startTimes = activity.findViewById(R.id.schedule_start_times);
        TestSession.waitUntil(() -> startTimes.getChildCount() == 6);
        assertEquals("10:00", ((TextView) startTimes.getChildAt(1)).getText().toString());

        startTimes.getChildAt(1).performClick();
        activity.findViewById(R.id.schedule_save).performClick();
        FollowScheduleFragment saved = (FollowScheduleFragment) dialog(activity, "follow");
        String message = ((TextView) saved.requireView().findViewById(R.id.follow_message)).getText().toString();
        assertTrue(message, message.endsWith(" on " + date + " at 10:00: requested"));
        assertEquals(message, ((TextView) activity.findViewById(R.id.schedule_event)).getText().toString());
        saved.requireView().findViewById(R.id.follow_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.schedule_cancel).performClick();
        FollowScheduleFragment cancelled = (FollowScheduleFragment) dialog(activity, "follow");
        assertTrue(((TextView) cancelled.requireView().findViewById(R.id.follow_message)).getText().toString().endsWith(": cancelled"));
    }

    @Test
    public void newRequestHidesTheBottomBarUntilItsCreationIsConfirmed() throws Exception {
        MainActivity activity = openSchedule();
        activity.findViewById(R.id.schedule_new_request).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.main_nav).getVisibility());
        TextView repeat = activity.findViewById(R.id.schedule_repeat_count);
        TestSession.waitUntil(() -> repeat.length() > 0);

        ((ViewGroup) activity.findViewById(R.id.schedule_types)).getChildAt(1).performClick();
        ((ViewGroup) activity.findViewById(R.id.schedule_weekdays)).getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.schedule_request_time)).setText("09:00");
        activity.findViewById(R.id.schedule_repeat_more).performClick();
        activity.findViewById(R.id.schedule_recurrence).performClick();
        TestSession.waitUntil(() -> repeat.getText().toString().equals("For 5 weeks"));
        assertEquals("Every 2 week(s)", ((TextView) activity.findViewById(R.id.schedule_recurrence)).getText().toString());

        activity.findViewById(R.id.schedule_submit_request).performClick();
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) dialog(activity, "confirm");
        String firstTuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)).toString();
        assertEquals("Nutrition call on " + firstTuesday + " at 09:00: requested",
                ((TextView) activity.findViewById(R.id.schedule_event)).getText().toString());
        confirm.requireView().findViewById(R.id.confirm_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.findViewById(R.id.schedule_request));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_nav).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.more_schedule).getVisibility());
    }
}
