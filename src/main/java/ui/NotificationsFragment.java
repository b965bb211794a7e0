/*
 * Fragment version of the notifications list inside MainActivity. It builds a RecyclerView over
 * the shared items list, sets the translated empty text, injects a NotificationPresenter and asks
 * it to refresh. Results replace items and hide the empty text, showEmpty clears items and shows
 * the text, and errors appear through showMessage. Each callback is posted to the list, so the
 * work runs on the UI thread. Tapping a notification marks it as seen and, for scheduled events,
 * switches MainActivity to the schedule screen.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;

import app.di.module.ActivityModule;
import app.ui.notifications.NotificationsAdapter;
import base.BaseFragment;
import components.ActivityComponent;
import modules.NotificationsFragmentModule;
import notifications.NotificationListener;
import notifications.NotificationPresenter;
import notifications.NotificationsPresenter;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.notifications.api.models.response.NotificationModel;
import us.obvetra.app.schedule.ui.fragments.ScheduleFragment;

public class NotificationsFragment extends BaseFragment implements NotificationListener, NotificationsPresenter {

    NotificationPresenter notifications;

    /**
     * The same list instance is shared with the adapter, so every update clears and refills it in
     * place before notifying.
     */
    private final List<NotificationModel> items = new ArrayList<>();

    private RecyclerView list;

    private TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        list = view.findViewById(R.id.notifications_list);
        empty = view.findViewById(R.id.notifications_empty);
        empty.setText(translations.getmNotificationsEmpty());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new NotificationsAdapter(this, items));
        // The adapter and the empty view are ready before injection and refresh, so an early
        // callback has something to update.
        ActivityComponent.builder()
                .setModule(new NotificationsFragmentModule(this))
                .setAppComponent(new ActivityModule(requireActivity()))
                .build()
                .injectActivity(this);
        notifications.refresh();
        return view;
    }

    @Override
    public void showNotifications(List<NotificationModel> newPageData) {
        list.post(() -> {
            items.clear();
            items.addAll(newPageData);
            list.getAdapter().notifyDataSetChanged();
            empty.setVisibility(View.GONE);
        });
    }

    @Override
    public void showError(String message) {
        list.post(() -> showMessage(message));
    }

    @Override
    public void showEmpty() {
        list.post(() -> {
            items.clear();
            list.getAdapter().notifyDataSetChanged();
            empty.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onNotificationClicked(NotificationModel notification) {
        notifications.setSeen(notification);
        // Unlike the dialog, nothing is dismissed; only the type ScheduledEvent navigates, and it
        // assumes MainActivity is the host.
        if ("ScheduledEvent".equals(notification.getNotificationType())) {
            ((MainActivity) requireActivity()).show(new ScheduleFragment());
        }
    }
}
