package us.obvetra.app.event.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import app.chart.span.DotLineSpan;
import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.event.ui.activities.LiveEventRoomActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveEventCalendarFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void calendarMarksTheDaysWithEventsAndOpensTheRoomOfAnEventOfTheDayTapped() throws Exception {
        TestSession.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.more_live_events).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridLayout days = activity.findViewById(R.id.calendar_days);
        TestSession.waitUntil(() -> days.getChildCount() > 0);

        LocalDate today = LocalDate.now();
        int first = 7 + today.withDayOfMonth(1).getDayOfWeek().getValue() - 1;
        // Today has the running yoga event and the finished HIIT one, the first of the month none.
        Spanned todayCell = (Spanned) ((TextView) days.getChildAt(first + today.getDayOfMonth() - 1)).getText();
        assertEquals(String.valueOf(today.getDayOfMonth()), todayCell.toString());
        assertEquals(1, todayCell.getSpans(0, todayCell.length(), DotLineSpan.class).length);
        Spanned firstCell = (Spanned) ((TextView) days.getChildAt(first)).getText();
        assertEquals(today.getDayOfMonth() == 1 ? 1 : 0, firstCell.getSpans(0, 1, DotLineSpan.class).length);

        days.getChildAt(first + today.getDayOfMonth() - 1).performClick();
        LinearLayout events = activity.findViewById(R.id.calendar_events);
        TestSession.waitUntil(() -> events.getChildCount() == 2);
        // Earliest first: the finished HIIT event, then the running yoga one.
        assertTrue(((TextView) events.getChildAt(1)).getText().toString().endsWith("  Morning yoga flow (Yoga)"));
        events.getChildAt(1).performClick();
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveEventRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1, room.getIntExtra("eventId", 0));

        // The month after December is the next year's January, and the year moves on its own.
        activity.findViewById(R.id.calendar_next_month).performClick();
        String next = YearMonth.now().plusMonths(1).format(DateTimeFormatter.ofPattern("MMMM yyyy"));
        TestSession.waitUntil(() -> text(activity, R.id.calendar_title).equals(next));
        activity.findViewById(R.id.calendar_previous_year).performClick();
        String yearBefore = YearMonth.now().plusMonths(1).minusYears(1).format(DateTimeFormatter.ofPattern("MMMM yyyy"));
        TestSession.waitUntil(() -> text(activity, R.id.calendar_title).equals(yearBefore));
        assertEquals(yearBefore, text(activity, R.id.calendar_title));
    }

    @Test
    public void roomJoinsTheRunningEventCountsItsTimeAndHidesTheContentOfAnEndedOne() throws Exception {
        LiveEventRoomActivity room = Robolectric.buildActivity(LiveEventRoomActivity.class,
                new Intent().putExtra("eventId", 1)).setup().get();
        TestSession.waitUntil(() -> room.findViewById(R.id.live_content).getVisibility() == View.VISIBLE);
        assertEquals("Morning yoga flow", text(room, R.id.live_title));
        assertEquals("12 watching", text(room, R.id.live_viewers));
        assertEquals("42 likes", text(room, R.id.live_likes));
        String started = text(room, R.id.live_timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String later = text(room, R.id.live_timer);
        assertNotEquals(started, later);
        assertEquals(3, seconds(later) - seconds(started));

        LiveEventRoomActivity ended = Robolectric.buildActivity(LiveEventRoomActivity.class,
                new Intent().putExtra("eventId", 2)).setup().get();
        TestSession.waitUntil(() -> text(ended, R.id.live_message).length() > 0);
        assertEquals("This live event has ended.", text(ended, R.id.live_message));
        assertEquals(View.GONE, ended.findViewById(R.id.live_content).getVisibility());
    }

    private static int seconds(String timer) {
        String[] parts = timer.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
