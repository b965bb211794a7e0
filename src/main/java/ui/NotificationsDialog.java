/*
 * Dialog that shows only the newest unseen notification. On creation it attaches the shared items
 * list to an adapter, sets the OK button's text and dismiss action, injects a
 * NotificationPresenter and asks it to refresh. When results arrive, the newest unseen
 * notification alone replaces items. If none is unseen, or the load fails, the dialog dismisses
 * itself. Tapping the notification marks it as seen, opens the schedule screen for scheduled
 * events and closes the dialog.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;

import app.di.module.ActivityModule;
import app.ui.notifications.NotificationsAdapter;
import base.BaseDialogFragment;
import components.FragmentComponent;
import modules.NotificationsDialogModule;
import notifications.NotificationListener;
import notifications.NotificationPresenter;
import notifications.NotificationsPresenter;
import timber.log.Timber;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.notifications.api.models.response.NotificationModel;
import us.obvetra.app.schedule.ui.fragments.ScheduleFragment;

public class NotificationsDialog extends BaseDialogFragment implements NotificationListener, NotificationsPresenter {

    NotificationPresenter notifications;

    private final List<NotificationModel> items = new ArrayList<>();

    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notifications, container, false);
        list = view.findViewById(R.id.notifications_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new NotificationsAdapter(this, items));
        Button ok = view.findViewById(R.id.notifications_ok);
        ok.setText(strings.getDialogOk());
        ok.setOnClickListener(v -> dismiss());
        FragmentComponent.builder()
                .setModule(new NotificationsDialogModule(this))
                .setAppComponent(new ActivityModule(requireActivity()))
                .build()
                .injectFragment(this);
        notifications.refresh();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only after super.onStart, so the full-width, content-height layout is
        // applied here and not in onCreateView.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showNotifications(List<NotificationModel> newPageData) {
        NotificationModel newest = null;
        // Seen notifications are skipped and the latest timestamp wins. With unseen timestamps 100
        // and 250 and a seen one at 300, the one at 250 is chosen; on equal timestamps the first
        // one found is kept because the comparison is strict.
        for (NotificationModel notification : newPageData) {
            if (!notification.isSeen() && (newest == null
                    || notification.getNotificationTimestamp() > newest.getNotificationTimestamp())) {
                newest = notification;
            }
        }
        if (newest == null) {
            showEmpty();
            return;
        }
        // A separate local variable is needed because newest is reassigned, and the lambda can
        // capture only an effectively final variable.
        NotificationModel shown = newest;
        // Posting to the list runs the change on its UI thread.
        list.post(() -> {
            items.clear();
            items.add(shown);
            list.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void showError(String message) {
        Timber.e("Notifications not loaded: %s", message);
        // An error is treated the same as having nothing unseen, so the dialog closes without
        // showing anything.
        showEmpty();
    }

    @Override
    public void showEmpty() {
        // Dismissal that allows state loss still closes the dialog when the host's state has
        // already been saved.
        list.post(this::dismissAllowingStateLoss);
    }

    @Override
    public void onNotificationClicked(NotificationModel notification) {
        notifications.setSeen(notification);
        // The cast expects the host to be MainActivity, and only the type ScheduledEvent triggers
        // navigation.
        if ("ScheduledEvent".equals(notification.getNotificationType())) {
            ((MainActivity) requireActivity()).show(new ScheduleFragment());
        }
        dismiss();
    }
}
