/*
 * onCreate checks the stored session before showing anything, places the home screen and starts
 * the notification service. onStart and onStop tie EventBus registration to visibility, so sticky
 * notification events reach onNotificationEvent only while the screen is started. The navigation
 * buttons and other screens call show, which swaps the container and records each swap on the back
 * stack.
 */
package us.obvetra.app.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.feed.FeedFragment;
import base.AppState;
import events.NotificationEvent;
import nutritionplans.NutritionScreen;
import programs.ProfileScreen;
import storage.UserData;
import us.obvetra.app.MainApplication;
import us.obvetra.app.core.ui.fragments.MoreFragment;
import us.obvetra.app.home.ui.fragments.HomeFragment;
import us.obvetra.app.signIn.ui.activities.SignInActivity;
import ui.NotificationsActivity;
import ui.NotificationsDialog;
import ui.NotificationsService;
import progressscreen.ProgressScreen;

/**
 * The launcher activity, hosting the app's main screens in its container above the bottom bar.
 * Without a signed-in user it opens sign-in instead.
 */
public class MainActivity extends AppState {

    private boolean notificationShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserData userData = MainApplication.getUserData();
        // Both a valid token and a user object are required. Otherwise the screen finishes and
        // returns before any layout, fragment or service is set up.
        if (!userData.isValidToken() || userData.getUser() == null) {
            startActivity(new Intent(this, SignInActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the current screen itself, so adding home
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new HomeFragment()).commit();
        }
        startService(new Intent(this, NotificationsService.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After the sign-in redirect in onCreate the activity is already finishing, so it skips
        // registering.
        if (!isFinishing()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Covers the case where onStart skipped registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /** Shows the newest unseen notification once, when the badge first has one. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationEvent event) {
        if (event.hasNewNotification() && !notificationShown) {
            // The flag is held per instance only, so a recreated activity can show the dialog
            // again when the sticky event is redelivered.
            notificationShown = true;
            new NotificationsDialog().show(getSupportFragmentManager(), "notifications");
        }
    }

    @Override
    public void bindView() {
        // Each tap creates a new fragment and goes through show, so repeated taps add more back
        // stack entries.
        findViewById(R.id.nav_home).setOnClickListener(v -> show(new HomeFragment()));
        findViewById(R.id.nav_nutrition).setOnClickListener(v -> show(new NutritionScreen()));
        findViewById(R.id.nav_plans).setOnClickListener(v -> show(new ProfileScreen()));
        findViewById(R.id.nav_more).setOnClickListener(v -> show(new MoreFragment()));
        findViewById(R.id.nav_feed).setOnClickListener(v -> show(new FeedFragment()));
        findViewById(R.id.nav_progress).setOnClickListener(v -> show(new ProgressScreen()));
    }

    public void openNotifications() {
        startActivity(new Intent(this, NotificationsActivity.class));
    }

    /** Shows a screen in the container; back returns to the one before. */
    public void show(Fragment screen) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, screen)
                .addToBackStack(null)
                .commit();
    }
}
