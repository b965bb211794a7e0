/*
 * Gives activities shared helpers: a static count of resumed instances, a post-create hook for
 * binding views, toggles for toolbar and navigation visibility, sticky-event checks for new
 * messages and notifications, and a way to open the messages screen.
 */
package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.EventBus;

import config.ApiConfig;
import events.ChatEvent;
import events.NotificationEvent;
import storage.PreferencesManager;
import us.obvetra.app.messages.ui.activities.MessagesActivity;

/** Base of the app's activities; a subclass binds its views in bindView. */
public class AppState extends AppCompatActivity {

    /**
     * Shared by all AppState activities; isReady is true while at least one is between onResume
     * and onPause.
     */
    private static int resumed;

    public ApiConfig apiConfig;

    public PreferencesManager preferences;

    public static boolean isReady() {
        return resumed > 0;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Skips bindView for an activity that is already finishing, such as one that called finish
        // in onCreate.
        if (!isFinishing()) {
            bindView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed++;
    }

    @Override
    protected void onPause() {
        resumed--;
        super.onPause();
    }

    public void bindView() {
    }

    public void setToolbarVisible(boolean visible) {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean hasNewMessages() {
        ChatEvent event = EventBus.getDefault().getStickyEvent(ChatEvent.class);
        // False when no sticky ChatEvent has been posted yet.
        return event != null && event.hasNewMessage();
    }

    public boolean hasNewNotifications() {
        NotificationEvent event = EventBus.getDefault().getStickyEvent(NotificationEvent.class);
        return event != null && event.hasNewNotification();
    }

    public void openMessages(boolean compose) {
        // The compose flag travels as a boolean extra named compose.
        startActivity(new Intent(this, MessagesActivity.class).putExtra("compose", compose));
    }

    public void setCreateMode(boolean createMode) {
        View nav = findViewById(R.id.main_nav);
        if (nav != null) {
            // Create mode hides the main navigation. Both view helpers do nothing when the layout
            // lacks the view.
            nav.setVisibility(createMode ? View.GONE : View.VISIBLE);
        }
    }

    public void setCreateConfirmed(boolean createConfirmed) {
        // Only a confirmed create pops the back stack; false does nothing.
        if (createConfirmed) {
            getSupportFragmentManager().popBackStack();
        }
    }
}
