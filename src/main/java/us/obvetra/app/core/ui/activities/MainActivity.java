package us.obvetra.app.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.leanondigital.ibxrunning.R;

import base.AppState;
import storage.UserData;
import us.obvetra.app.MainApplication;
import us.obvetra.app.core.ui.fragments.MoreFragment;
import us.obvetra.app.signIn.ui.activities.SignInActivity;

/**
 * The launcher activity, hosting the app's main screens in its container above the bottom bar.
 * Without a signed-in user it opens sign-in instead.
 */
public class MainActivity extends AppState {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserData userData = MainApplication.getUserData();
        if (!userData.isValidToken() || userData.getUser() == null) {
            startActivity(new Intent(this, SignInActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
    }

    @Override
    public void bindView() {
        findViewById(R.id.nav_more).setOnClickListener(v -> show(new MoreFragment()));
    }

    /** Shows a screen in the container; back returns to the one before. */
    public void show(Fragment screen) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, screen)
                .addToBackStack(null)
                .commit();
    }
}
