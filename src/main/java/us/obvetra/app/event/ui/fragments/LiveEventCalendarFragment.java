/*
 * Monthly calendar of live events. onCreateView builds a presenter over a calendar repository,
 * connects the month and year arrows and the reload button to it, and asks for the monthly
 * calendar. The presenter answers through the listener callbacks, and showEvents branches on the
 * model's date. Without a date it redraws the month grid and marks days that have events with
 * colored dots; with a date it lists that day's events, each opening the live event room. Tapping
 * a day cell asks the presenter for that date, and the answer comes back through showEvents.
 */
package us.obvetra.app.event.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.chart.span.DotLineSpan;
import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.event.LiveEventCalendarListener;
import app.event.LiveEventCalendarPresenter;
import base.BaseFragment;
import eventrepository.LiveEventCalendarRepository;
import fitness.ReportPeriod;
import us.obvetra.app.event.api.models.response.LiveEventModel;
import us.obvetra.app.event.api.models.response.liveEventCalendar.LiveEventCalendarPaginationModel;
import us.obvetra.app.event.ui.activities.LiveEventRoomActivity;

public class LiveEventCalendarFragment extends BaseFragment implements LiveEventCalendarListener {

    private LiveEventCalendarPresenter presenter;

    /**
     * Starts at the current month and is replaced by each month answer; the arrows compute their
     * targets from it.
     */
    private YearMonth month = YearMonth.now();

    private View loading;

    private GridLayout days;

    private LinearLayout events;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_event_calendar, container, false);
        loading = view.findViewById(R.id.calendar_loading);
        days = view.findViewById(R.id.calendar_days);
        events = view.findViewById(R.id.calendar_events);
        NetworkModule network = new NetworkModule();
        presenter = new LiveEventCalendarPresenter(this, new LiveEventCalendarRepository(GsonModule.provideGson(network).get(),
                OkHttpModule.provideOkHttpClient(network).get(), RequestBuilderModule.provideRequestBuilder(network).get(),
                ContextModule.provideApiConfig(new ActivityModule(requireActivity())).get()));
        // Only a number is sent, taken from the month last shown rather than a whole date.
        view.findViewById(R.id.calendar_previous_month).setOnClickListener(v -> presenter.selectMonth(month.getMonthValue() - 1));
        view.findViewById(R.id.calendar_next_month).setOnClickListener(v -> presenter.selectMonth(month.getMonthValue() + 1));
        view.findViewById(R.id.calendar_previous_year).setOnClickListener(v -> presenter.selectYear(month.getYear() - 1));
        view.findViewById(R.id.calendar_next_year).setOnClickListener(v -> presenter.selectYear(month.getYear() + 1));
        view.findViewById(R.id.calendar_reload).setOnClickListener(v -> presenter.reloadCalendar());
        // Passes the enum constant's name, the string MONTHLY.
        presenter.fetchCalendar(ReportPeriod.MONTHLY.name());
        return view;
    }

    @Override
    public void showEvents(LiveEventCalendarPaginationModel model) {
        // Posting to the grid's queue runs the drawing on the UI thread, whatever thread the
        // answer came on.
        days.post(() -> {
            if (model.getDate() == null) {
                showMonth(model);
            } else {
                showDay(model);
            }
        });
    }

    private void showMonth(LiveEventCalendarPaginationModel model) {
        // Taken from the answer rather than the request, so the arrows later step from the month
        // actually shown.
        month = YearMonth.of(model.getYear(), model.getMonth());
        ((TextView) requireView().findViewById(R.id.calendar_title))
                .setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        // Maps each day of the month to the distinct colors of its events in first-seen order, so
        // two events with the same type color give one dot.
        Map<Integer, Set<Integer>> colors = new HashMap<>();
        for (LiveEventModel event : model.getEvents()) {
            // Expects ISO dates: a malformed date throws DateTimeParseException, and an unparsable
            // color makes Color.parseColor throw IllegalArgumentException.
            LocalDate date = LocalDate.parse(event.getDate());
            // Events outside the shown month are ignored, so their day numbers never mark this
            // grid.
            if (YearMonth.from(date).equals(month)) {
                colors.computeIfAbsent(date.getDayOfMonth(), day -> new LinkedHashSet<>()).add(Color.parseColor(event.getTypeColor()));
            }
        }
        days.removeAllViews();
        // Also clears the previous day's list, since it belongs to the old grid.
        events.removeAllViews();
        // DayOfWeek.values() starts at Monday, so the headers and the blank cells lay out weeks
        // Monday first.
        for (DayOfWeek weekday : DayOfWeek.values()) {
            addCell(weekday.getDisplayName(TextStyle.SHORT, Locale.getDefault())).setId(View.NO_ID);
        }
        // Example: for a month whose first day is a Wednesday (value 3), this runs for 1 and 2. It
        // adds two blanks, so day 1 lands under the third header.
        for (int blank = 1; blank < month.atDay(1).getDayOfWeek().getValue(); blank++) {
            addCell("").setId(View.NO_ID);
        }
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            SpannableString text = new SpannableString(String.valueOf(day));
            if (colors.containsKey(day)) {
                // All of the day's colors go into one span that covers the whole day number.
                text.setSpan(new DotLineSpan(5, colors.get(day).stream().mapToInt(Integer::intValue).toArray()),
                        0, text.length(), 0);
            }
            // The ISO date string is captured per cell, so each click fetches its own day.
            String date = month.atDay(day).toString();
            addCell(text).setOnClickListener(v -> presenter.fetchEvents(date));
        }
    }

    private TextView addCell(CharSequence text) {
        // Inflated with the grid as parent for layout params, then added by hand.
        TextView cell = (TextView) getLayoutInflater().inflate(R.layout.calendar_day, days, false);
        cell.setText(text);
        days.addView(cell);
        return cell;
    }

    private void showDay(LiveEventCalendarPaginationModel model) {
        events.removeAllViews();
        // An empty day still gets one row, the translated empty notice, with no click handler.
        if (model.getEvents().isEmpty()) {
            addEvent(translations.getmLiveEventsEmpty()).setId(View.NO_ID);
        }
        for (LiveEventModel event : model.getEvents()) {
            // Each row opens the room with this event's id under the eventId key that the room
            // reads.
            addEvent(event.getStartTime() + "  " + event.getTitle() + " (" + event.getType() + ")")
                    .setOnClickListener(v -> startActivity(new Intent(requireContext(), LiveEventRoomActivity.class)
                            .putExtra("eventId", event.getId())));
        }
    }

    private TextView addEvent(String text) {
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_live_event, events, false);
        row.setText(text);
        events.addView(row);
        return row;
    }

    @Override
    public void showError(String error) {
        // Posted to the grid's queue for the same UI-thread reason as showEvents.
        days.post(() -> showMessage(error));
    }

    @Override
    public void showLoading() {
        // Posting on the view itself keeps the visibility change on the UI thread.
        loading.post(() -> loading.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideLoading() {
        loading.post(() -> loading.setVisibility(View.GONE));
    }
}
