/*
 * Tests the live-events calendar and the event room it leads to. The calendar test finds a day's
 * cell in the GridLayout by arithmetic on the current date and counts DotLineSpan spans in that
 * cell's text to see which days are marked. Tapping a day lists its events, and tapping an event
 * starts LiveEventRoomActivity with its eventId. The room test opens event 1, which is running,
 * and event 2, which has ended, and advances the main looper's clock to check the timer.
 */
package us.obvetra.app.event.ui.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import app.chart.span.DotLineSpan;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.event.ui.activities.LiveEventRoomActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveEventCalendarFragmentTest {

    @ClassRule
    public static final Server SERVER = new Server();

    /**
     * A day cell is a TextView with Spanned text; the number of DotLineSpan spans over its whole
     * text is the number of marks drawn for that day.
     */
    private static int dots(View cell) {
        Spanned text = (Spanned) ((TextView) cell).getText();
        return text.getSpans(0, text.length(), DotLineSpan.class).length;
    }

    /** Today has the running yoga event and the finished HIIT one; the first of the month none. */
    @Test
    public void calendarMarksTheDaysWithEventsAndOpensTheRoomOfAnEventOfTheDayTapped() {
        MainActivity activity = openFromMore(R.id.more_live_events);
        GridLayout days = activity.findViewById(R.id.calendar_days);
        waitUntil(() -> days.getChildCount() > 0);

        LocalDate today = LocalDate.now();
        // Index of day 1: seven cells come before the month, then one blank cell per weekday
        // before the 1st, with getDayOfWeek giving Monday as 1. For example, if the 1st is a
        // Wednesday (3), first = 7 + 3 - 1 = 9, and day 15 is at 9 + 15 - 1 = 23.
        int first = 7 + today.withDayOfMonth(1).getDayOfWeek().getValue() - 1;
        View todayCell = days.getChildAt(first + today.getDayOfMonth() - 1);
        assertEquals(String.valueOf(today.getDayOfMonth()), text(todayCell));
        // One mark is expected for today, even though two events fall on it.
        assertEquals(1, dots(todayCell));
        // When today is the 1st, the first cell is today's own cell and carries its mark; on any
        // other date the 1st is expected to be unmarked.
        assertEquals(today.getDayOfMonth() == 1 ? 1 : 0, dots(days.getChildAt(first)));

        todayCell.performClick();
        LinearLayout events = activity.findViewById(R.id.calendar_events);
        // Child 1 of the day's list is the yoga event. Only the end of its text is checked: two
        // spaces, the title, then the category in brackets. Whatever precedes it is not checked.
        waitUntil(() -> events.getChildCount() == 2);
        assertTrue(text(events.getChildAt(1)).endsWith("  Morning yoga flow (Yoga)"));
        events.getChildAt(1).performClick();
        // The started intent carries eventId 1; the default of 0 makes a missing extra fail the
        // assert.
        assertEquals(1, started(activity, LiveEventRoomActivity.class).getIntExtra("eventId", 0));

        activity.findViewById(R.id.calendar_next_month).performClick();
        // The title follows the pattern "MMMM yyyy" in the default locale. Next month followed by
        // previous year lands twelve months back, on the same month name with the year one lower.
        String next = YearMonth.now().plusMonths(1).format(DateTimeFormatter.ofPattern("MMMM yyyy"));
        waitUntil(() -> text(activity, R.id.calendar_title).equals(next));
        activity.findViewById(R.id.calendar_previous_year).performClick();
        String yearBefore = YearMonth.now().plusMonths(1).minusYears(1).format(DateTimeFormatter.ofPattern("MMMM yyyy"));
        waitUntil(() -> text(activity, R.id.calendar_title).equals(yearBefore));
    }

    @Test
    public void roomJoinsTheRunningEventCountsItsTimeAndHidesTheContentOfAnEndedOne() {
        // Event 1 is the running one: its content becomes VISIBLE once loaded, showing the title
        // and the viewer and like counts.
        LiveEventRoomActivity room = Robolectric.buildActivity(LiveEventRoomActivity.class, new Intent().putExtra("eventId", 1)).setup().get();
        waitUntil(() -> room.findViewById(R.id.live_content).getVisibility() == View.VISIBLE);
        assertEquals("Morning yoga flow", text(room, R.id.live_title));
        assertEquals("12 watching", text(room, R.id.live_viewers));
        assertEquals("42 likes", text(room, R.id.live_likes));
        int started = seconds(text(room, R.id.live_timer));
        // idleFor moves the paused main looper's clock forward 3 seconds and runs what falls due
        // in that time, so the timer text should read exactly 3 seconds more than before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, seconds(text(room, R.id.live_timer)) - started);

        // Event 2 has ended: the ended message is shown and the content stays GONE.
        LiveEventRoomActivity ended = Robolectric.buildActivity(LiveEventRoomActivity.class, new Intent().putExtra("eventId", 2)).setup().get();
        waitUntil(() -> text(ended, R.id.live_message).equals("This live event has ended."));
        assertEquals(View.GONE, ended.findViewById(R.id.live_content).getVisibility());
    }

    /**
     * Turns "mm:ss" into total seconds; for example, "01:05" gives 1 * 60 + 5 = 65. Text with no
     * colon throws ArrayIndexOutOfBoundsException, and "12:03:04" gives 723 because the third part
     * is ignored.
     */
    private static int seconds(String timer) {
        String[] parts = timer.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
