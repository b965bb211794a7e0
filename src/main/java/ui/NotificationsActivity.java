/*
 * Full-screen notifications list. onCreate sets up a RecyclerView whose adapter shares the items
 * list, injects a NotificationPresenter and asks it to refresh. The presenter answers through the
 * NotificationsPresenter callbacks: a list replaces items and hides the empty text, showEmpty
 * clears items and shows the empty text, and errors appear as a long toast. Each callback runs its
 * work on the UI thread. Tapping a notification only marks it as seen.
 */
package ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;

import app.di.module.ActivityModule;
import app.ui.notifications.NotificationsAdapter;
import base.AppState;
import components.ViewComponent;
import modules.NotificationsActivityModule;
import notifications.NotificationListener;
import notifications.NotificationPresenter;
import notifications.NotificationsPresenter;
import us.obvetra.app.MainApplication;
import us.obvetra.app.notifications.api.models.response.NotificationModel;

public class NotificationsActivity extends AppState implements NotificationListener, NotificationsPresenter {

    NotificationPresenter notifications;

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private final List<NotificationModel> items = new ArrayList<>();

    private RecyclerView list;

    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_notifications);
        list = findViewById(R.id.notifications_list);
        empty = findViewById(R.id.notifications_empty);
        // The empty-state text comes from the application-wide translations, because this activity
        // has no translations field of its own.
        empty.setText(MainApplication.getTranslateModel().getmNotificationsEmpty());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new NotificationsAdapter(this, items));
        // The presenter is injected only after the adapter is attached, so any result from refresh
        // finds the list ready.
        ViewComponent.builder()
                .setModule(new NotificationsActivityModule(this))
                .setAppComponent(new ActivityModule(this))
                .build()
                .injectView(this);
        notifications.refresh();
    }

    @Override
    public void showNotifications(List<NotificationModel> newPageData) {
        runOnUiThread(() -> {
            // Clearing and refilling, instead of assigning a new list, keeps the adapter's
            // reference valid before it is notified.
            items.clear();
            items.addAll(newPageData);
            list.getAdapter().notifyDataSetChanged();
            empty.setVisibility(View.GONE);
        });
    }

    @Override
    public void showError(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    @Override
    public void showEmpty() {
        runOnUiThread(() -> {
            items.clear();
            list.getAdapter().notifyDataSetChanged();
            empty.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onNotificationClicked(NotificationModel notification) {
        // Marking is left to the presenter; nothing here updates the row or navigates.
        notifications.setSeen(notification);
    }
}
