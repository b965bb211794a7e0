package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.EventBus;

import events.ChatEvent;
import events.NotificationEvent;
import us.obvetra.app.messages.ui.activities.MessagesActivity;

/**
 * Base of the app's activities. A subclass binds its views in bindView, which runs once its
 * content is set.
 */
public class AppState extends AppCompatActivity {

    private static int resumed;

    /** Whether one of the app's activities is in the foreground. */
    public static boolean isReady() {
        return resumed > 0;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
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

    /** Shows or hides the activity's toolbar, its view with id toolbar, where it has one. */
    public void setToolbarVisible(boolean visible) {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean hasNewMessages() {
        ChatEvent event = EventBus.getDefault().getStickyEvent(ChatEvent.class);
        return event != null && event.hasNewMessage();
    }

    public boolean hasNewNotifications() {
        NotificationEvent event = EventBus.getDefault().getStickyEvent(NotificationEvent.class);
        return event != null && event.hasNewNotification();
    }

    /** Opens the user's messages; with compose, ready to write one. */
    public void openMessages(boolean compose) {
        startActivity(new Intent(this, MessagesActivity.class).putExtra("compose", compose));
    }

    /** While a screen creates something, the bottom bar (main_nav, where there is one) hides. */
    public void setCreateMode(boolean createMode) {
        View nav = findViewById(R.id.main_nav);
        if (nav != null) {
            nav.setVisibility(createMode ? View.GONE : View.VISIBLE);
        }
    }

    /** Once the user confirms what was created, the activity goes back from the screen that created it. */
    public void setCreateConfirmed(boolean createConfirmed) {
        if (createConfirmed) {
            getSupportFragmentManager().popBackStack();
        }
    }
}
