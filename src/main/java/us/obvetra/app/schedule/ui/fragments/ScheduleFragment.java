/*
 * Drives the scheduling screen: it shows the current event with answer buttons, lets the user
 * change its date and start time, and builds a recurring event request from a type, weekdays, a
 * repeat count and a recurrence step. Clicks read this fragment's fields and edit texts, pack them
 * into post models through change and eventRequest, and pass them to the SchedulePresenter made in
 * onCreateView. The presenter answers through the ScheduleView methods, and each of those posts
 * its work to root so views change on the UI thread. The creating and loading flags decide which
 * dialog showEvent opens.
 */
package us.obvetra.app.schedule.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import base.AppState;
import base.BaseFragment;
import confirm.ConfirmDialogFragment;
import followdialog.FollowScheduleFragment;
import schedule.SchedulePresenter;
import schedule.ScheduleView;
import scheduledata.ScheduleInteractor;
import us.obvetra.app.schedule.api.models.postModels.EventRequestPostModel;
import us.obvetra.app.schedule.api.models.postModels.ScheduledEventPostModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventModel;
import us.obvetra.app.schedule.api.models.response.ScheduledEventTypeModel;
import us.obvetra.app.schedule.api.models.response.StartTimeModel;

public class ScheduleFragment extends BaseFragment implements ScheduleView {

    /**
     * Made in onCreateView; every button hands its post model to it.
     */
    private SchedulePresenter presenter;

    /**
     * Inflated in onCreateView; every show method posts to it and looks up children by id, so
     * those callbacks need onCreateView to have run.
     */
    private View root;

    /**
     * Last model given to showEvent, possibly null; change and answer read its id, so they need a
     * non-null event.
     */
    private ScheduledEventModel event;

    /**
     * Days toggled by the weekday boxes; the LinkedHashSet holds each day at most once and keeps
     * click order, which eventRequest copies into its list.
     */
    private final Set<String> weekdays = new LinkedHashSet<>();

    /**
     * Stays 0 until showEventTypes gets a non-empty list, which sets it to the first type;
     * choosing a type button then replaces it.
     */
    private int eventTypeId;

    /**
     * Starts at 4; the minus button stops at 1 and the plus button has no upper limit.
     */
    private int repeatCount = 4;

    /**
     * Cycles 0, 1, 2, 3, then back to 0 on each click.
     */
    private int recurrence;

    /**
     * Position passed to presenter.updateEventRequest; the add-time button moves it on by one.
     */
    private int index;

    /**
     * Start time picked among the buttons; set back to null whenever new start times arrive, so
     * save and suggest send null until a button is chosen.
     */
    private String startTime;

    /**
     * Written only inside the runnable posted by setLoading, so it changes when that runnable
     * runs, not when setLoading is called.
     */
    private boolean loading;

    /**
     * Set only by the new-request button; it makes onDestroyView clear create mode and makes
     * showEvent open the confirm dialog.
     */
    private boolean creating;

    /**
     * Builds the view and presenter, then wires every button; all post models come from the helper
     * methods below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_schedule, container, false);
        // One NetworkModule feeds the Gson, OkHttp and request builder providers, so the
        // interactor's parts come from the same module.
        NetworkModule network = new NetworkModule();
        // ActivityModule wraps requireActivity, so this must run while the fragment is attached.
        presenter = new SchedulePresenter(this, new ScheduleInteractor(GsonModule.provideGson(network).get(),
                OkHttpModule.provideOkHttpClient(network).get(), RequestBuilderModule.provideRequestBuilder(network).get(),
                ContextModule.provideApiConfig(new ActivityModule(requireActivity())).get()));
        // Saving sends the edited date and chosen start time with a null action.
        root.findViewById(R.id.schedule_save).setOnClickListener(v -> presenter.saveScheduledEvent(change(null)));
        // Suggesting sends the same fields with the action suggest-time, but through
        // submitScheduledEvent instead of saveScheduledEvent.
        root.findViewById(R.id.schedule_suggest).setOnClickListener(v -> presenter.submitScheduledEvent(change("suggest-time")));
        // Accept, decline and cancel send the event's own date and start time, not the edited
        // ones.
        root.findViewById(R.id.schedule_accept).setOnClickListener(v -> answer("accept"));
        root.findViewById(R.id.schedule_decline).setOnClickListener(v -> answer("decline"));
        root.findViewById(R.id.schedule_cancel).setOnClickListener(v -> answer("cancel"));
        // Starting a new request is a one-time step: the button hides itself and reveals the
        // request section.
        root.findViewById(R.id.schedule_new_request).setOnClickListener(v -> {
            // The cast to AppState requires the host activity to be one; otherwise it throws
            // ClassCastException.
            creating = true;
            ((AppState) requireActivity()).setCreateMode(true);
            v.setVisibility(View.GONE);
            root.findViewById(R.id.schedule_request).setVisibility(View.VISIBLE);
            // The first request is saved with the fields as they stand, such as repeat count 4 and
            // recurrence 0.
            presenter.saveEventRequest(eventRequest());
        });
        root.findViewById(R.id.schedule_repeat_less).setOnClickListener(v -> {
            // Example: 4 becomes 3, and 1 stays 1 because of the floor.
            repeatCount = Math.max(1, repeatCount - 1);
            updateEventRequest();
        });
        root.findViewById(R.id.schedule_repeat_more).setOnClickListener(v -> {
            // Unbounded, so the count only stops at int overflow.
            repeatCount++;
            updateEventRequest();
        });
        root.findViewById(R.id.schedule_recurrence).setOnClickListener(v -> {
            // Example: 3 plus 1 is 4, and 4 modulo 4 gives 0 again.
            recurrence = (recurrence + 1) % 4;
            updateEventRequest();
        });
        root.findViewById(R.id.schedule_add_time).setOnClickListener(v -> {
            // Sends the latest fields for the current position before index moves on, so they are
            // not left unsent.
            updateEventRequest();
            // Later updateEventRequest calls target the new position.
            index++;
            // The new request starts from the same fields as the one just sent.
            presenter.saveEventRequest(eventRequest());
        });
        root.findViewById(R.id.schedule_submit_request).setOnClickListener(v -> {
            // Flushes the latest fields before submitting, since submitEventRequest takes no
            // request of its own.
            updateEventRequest();
            presenter.submitEventRequest();
        });
        return root;
    }

    /**
     * Create mode is turned off only if this fragment turned it on, so a screen that never started
     * a request leaves the activity's mode alone.
     */
    @Override
    public void onDestroyView() {
        if (creating) {
            ((AppState) requireActivity()).setCreateMode(false);
        }
        super.onDestroyView();
    }

    /**
     * Uses the edited date text and the chosen startTime, with event's id; action may be null.
     */
    private ScheduledEventPostModel change(String action) {
        return new ScheduledEventPostModel(event.getId(), text(R.id.schedule_date), startTime, action);
    }

    /**
     * Reuses the event's stored date and start time, so edits in the date field are ignored here.
     */
    private void answer(String action) {
        presenter.submitScheduledEvent(new ScheduledEventPostModel(event.getId(), event.getDate(), event.getStartTime(), action));
    }

    /**
     * Copies weekdays into a new list so later toggles do not change a request already built.
     */
    private EventRequestPostModel eventRequest() {
        return new EventRequestPostModel(eventTypeId, new ArrayList<>(weekdays), text(R.id.schedule_request_time), repeatCount, recurrence);
    }

    /**
     * Sends the current fields for the position in index.
     */
    private void updateEventRequest() {
        presenter.updateEventRequest(eventRequest(), index);
    }

    /**
     * The id must name an EditText in root, or the cast throws.
     */
    private String text(int id) {
        return ((EditText) root.findViewById(id)).getText().toString();
    }

    /**
     * Adds a button to group that acts like a single choice: the clicked child is disabled and all
     * others enabled, so the disabled one marks the pick. Example: with three buttons, clicking
     * the second enables the first and third and disables the second, then runs onChosen. Every
     * child of group is touched, so group should hold only these buttons.
     */
    private Button choice(ViewGroup group, int layout, String text, View.OnClickListener onChosen) {
        Button button = (Button) getLayoutInflater().inflate(layout, group, false);
        button.setText(text);
        button.setOnClickListener(v -> {
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setEnabled(group.getChildAt(i) != v);
            }
            onChosen.onClick(v);
        });
        group.addView(button);
        return button;
    }

    /**
     * Rebuilds the type buttons and preselects the first type.
     */
    @Override
    public void showEventTypes(List<ScheduledEventTypeModel> types) {
        root.post(() -> {
            ViewGroup group = root.findViewById(R.id.schedule_types);
            // Old buttons are cleared so repeated calls do not stack duplicates.
            group.removeAllViews();
            for (ScheduledEventTypeModel type : types) {
                choice(group, R.layout.item_schedule_type, type.getName(), v -> {
                    eventTypeId = type.getId();
                    updateEventRequest();
                });
            }
            // With an empty list no button exists, so eventTypeId keeps its earlier value.
            if (!types.isEmpty()) {
                // The preselection sets the id and disables the first button directly, without
                // calling updateEventRequest.
                eventTypeId = types.get(0).getId();
                group.getChildAt(0).setEnabled(false);
            }
        });
    }

    /**
     * Rebuilds one checkbox per allowed day; selections already in weekdays are kept.
     */
    @Override
    public void showWeekdays(List<String> enabledDays) {
        root.post(() -> {
            ViewGroup group = root.findViewById(R.id.schedule_weekdays);
            group.removeAllViews();
            for (String day : enabledDays) {
                CheckBox box = (CheckBox) getLayoutInflater().inflate(R.layout.item_schedule_weekday, group, false);
                // Each day must be an English weekday name in any case, for example monday gives
                // MONDAY; any other text makes valueOf throw IllegalArgumentException. The label
                // is the full name in the device locale.
                box.setText(DayOfWeek.valueOf(day.toUpperCase(Locale.ROOT)).getDisplayName(TextStyle.FULL, Locale.getDefault()));
                box.setOnClickListener(v -> {
                    // Toggle: remove returns false when the day was absent, and then it is added.
                    if (!weekdays.remove(day)) {
                        weekdays.add(day);
                    }
                    updateEventRequest();
                });
                group.addView(box);
            }
        });
    }

    /**
     * New start times end loading and clear the previous pick, since the old choice may not be
     * among them.
     */
    @Override
    public void showStartTimes(List<StartTimeModel> startTimes) {
        root.post(() -> {
            setLoading(false);
            startTime = null;
            ViewGroup group = root.findViewById(R.id.schedule_start_times);
            group.removeAllViews();
            for (StartTimeModel time : startTimes) {
                choice(group, R.layout.item_schedule_start_time, time.getStartTime(), v -> startTime = time.getStartTime());
            }
        });
    }

    @Override
    public void showRepeatCount(int weeks) {
        // The repeat count text is a format string filled with the number of weeks.
        root.post(() -> ((TextView) root.findViewById(R.id.schedule_repeat_count))
                .setText(String.format(translations.getmScheduleRepeatCount(), weeks)));
    }

    @Override
    public void showRecurrence(int index) {
        // Shows the given index plus one, so index 0 is displayed as 1.
        root.post(() -> ((TextView) root.findViewById(R.id.schedule_recurrence))
                .setText(String.format(translations.getmScheduleRecurrence(), index + 1)));
    }

    /**
     * Stores the event, shows its summary or the no-event text, and may open a dialog.
     */
    @Override
    public void showEvent(ScheduledEventModel model) {
        root.post(() -> {
            event = model;
            // The answer buttons are hidden while there is no event, as change and answer need
            // one.
            root.findViewById(R.id.schedule_event_actions).setVisibility(model == null ? View.GONE : View.VISIBLE);
            // Status underscores become spaces, for example in_progress is shown as in progress.
            String text = model == null ? translations.getmScheduleNoEvent() : String.format(translations.getmScheduleEvent(),
                    model.getEventType(), model.getDate(), model.getStartTime(), model.getStatus().replace('_', ' '));
            ((TextView) root.findViewById(R.id.schedule_event)).setText(text);
            // The date field is filled only when an event exists, so a null event keeps the old
            // date text.
            if (model != null) {
                ((EditText) root.findViewById(R.id.schedule_date)).setText(model.getDate());
            }
            // Only a load in progress opens a dialog: the confirm dialog while creating, otherwise
            // the follow dialog with the same text; with loading false neither opens.
            if (loading && creating) {
                new ConfirmDialogFragment().show(getChildFragmentManager(), "confirm");
            } else if (loading) {
                new FollowScheduleFragment(text).show(getChildFragmentManager(), "follow");
            }
            // Posted after this runnable, so loading is still true for the dialog choice above.
            setLoading(false);
        });
    }

    @Override
    public void setLoading(boolean loading) {
        // Posting makes the flag follow the same order as the other posted view updates.
        root.post(() -> {
            this.loading = loading;
            root.findViewById(R.id.schedule_loading).setVisibility(loading ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void showError(String message) {
        root.post(() -> {
            // An error ends loading before the message is shown through showMessage.
            setLoading(false);
            showMessage(message);
        });
    }
}
