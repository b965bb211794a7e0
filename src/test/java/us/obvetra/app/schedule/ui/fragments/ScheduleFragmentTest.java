/*
 * Drives the schedule screen against the class-wide backend. openSchedule waits until the
 * weekdays, the event line and both request types have loaded. The dialog helper waits for a
 * DialogFragment that the screen in main_container adds under a tag. One case moves the event to a
 * free time on a later date and then cancels it. The other fills a repeating request and checks
 * the bottom bar stays hidden until the request is confirmed.
 */
package us.obvetra.app.schedule.ui.fragments;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import confirm.ConfirmDialogFragment;
import followdialog.FollowScheduleFragment;
import us.obvetra.app.core.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private static MainActivity openSchedule() {
        MainActivity activity = openFromMore(R.id.more_schedule);
        ViewGroup weekdays = activity.findViewById(R.id.schedule_weekdays);
        // Five weekday buttons, a non-empty event line and two request types mark the screen as
        // loaded; later steps click index 1 of the types and of the weekdays.
        waitUntil(() -> weekdays.getChildCount() == 5 && text(activity, R.id.schedule_event).length() > 0
                && ((ViewGroup) activity.findViewById(R.id.schedule_types)).getChildCount() == 2);
        return activity;
    }

    /** The view of the schedule's dialog of that type and tag, once shown. */
    private static View dialog(MainActivity activity, Class<? extends DialogFragment> type, String tag) {
        Fragment schedule = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The dialogs live in the schedule fragment's child manager, not the activity's, so the
        // lookup is made there.
        waitUntil(() -> schedule.getChildFragmentManager().findFragmentByTag(tag) != null);
        // The cast throws if the tag belongs to another dialog type, and requireView throws if the
        // dialog has no view yet.
        return type.cast(schedule.getChildFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** With a date alone, saving asks for the free start times of that date. */
    @Test
    public void scheduledEventMovesToAFreeTimeOfAnotherDateAndIsCancelled() {
        MainActivity activity = openSchedule();
        // next(MONDAY) never returns today, so the date is 8 to 14 days ahead; on a Wednesday, for
        // example, it is 5 + 7 = 12 days ahead.
        String date = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1).toString();
        type(activity, R.id.schedule_date, date);
        activity.findViewById(R.id.schedule_save).performClick();
        ViewGroup startTimes = activity.findViewById(R.id.schedule_start_times);
        waitUntil(() -> startTimes.getChildCount() == 6);
        assertEquals("10:00", text(startTimes.getChildAt(1)));

        startTimes.getChildAt(1).performClick();
        // This second save, with a time now picked, moves the event instead of listing times, and
        // the result appears both in the follow dialog and on the event line.
        activity.findViewById(R.id.schedule_save).performClick();
        View saved = dialog(activity, FollowScheduleFragment.class, "follow");
        String message = text(saved, R.id.follow_message);
        assertTrue(message, message.endsWith(" on " + date + " at 10:00: requested"));
        assertEquals(message, text(activity, R.id.schedule_event));
        click(saved, R.id.follow_ok);

        activity.findViewById(R.id.schedule_cancel).performClick();
        assertTrue(text(dialog(activity, FollowScheduleFragment.class, "follow"), R.id.follow_message).endsWith(": cancelled"));
    }

    @Test
    public void newRequestHidesTheBottomBarUntilItsCreationIsConfirmed() {
        MainActivity activity = openSchedule();
        activity.findViewById(R.id.schedule_new_request).performClick();
        // The bar is asserted hidden right after the click, before the request form has finished
        // loading.
        assertEquals(View.GONE, activity.findViewById(R.id.main_nav).getVisibility());
        waitUntil(() -> text(activity, R.id.schedule_repeat_count).length() > 0);

        ((ViewGroup) activity.findViewById(R.id.schedule_types)).getChildAt(1).performClick();
        ((ViewGroup) activity.findViewById(R.id.schedule_weekdays)).getChildAt(1).performClick();
        type(activity, R.id.schedule_request_time, "09:00");
        activity.findViewById(R.id.schedule_repeat_more).performClick();
        click(activity, R.id.schedule_recurrence);
        waitUntil(() -> text(activity, R.id.schedule_repeat_count).equals("For 5 weeks"));
        assertEquals("Every 2 week(s)", text(activity, R.id.schedule_recurrence));

        activity.findViewById(R.id.schedule_submit_request).performClick();
        View confirm = dialog(activity, ConfirmDialogFragment.class, "confirm");
        // Weekday index 1 is Tuesday, and next() skips today, so on a Tuesday the first occurrence
        // is seven days ahead.
        String firstTuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)).toString();
        assertEquals("Nutrition call on " + firstTuesday + " at 09:00: requested", text(activity, R.id.schedule_event));
        click(confirm, R.id.confirm_ok);

        // Confirming removes the request form from the hierarchy rather than only hiding it.
        assertNull(activity.findViewById(R.id.schedule_request));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_nav).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.more_schedule).getVisibility());
    }
}
