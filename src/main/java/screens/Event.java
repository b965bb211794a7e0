/*
 * Fragment that shows a log-out button. It builds its component to inject an EventActions handler
 * and passes the button click to the handler's logOut. The result comes back through the EventView
 * callbacks. A completed logout hands the activity to SignInActivity.signOut, and an error is
 * shown as a message; both callbacks move to the UI thread first.
 */
package screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.leanondigital.ibxrunning.R;

import alderio.EventComponent;
import app.di.module.ActivityModule;
import base.BaseFragment;
import event.EventActions;
import event.EventView;
import featuremodules.EventModule;
import us.obvetra.app.signIn.ui.activities.SignInActivity;

/** Logs the user out and returns to sign-in. */
public class Event extends BaseFragment implements EventView {

    EventActions handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_log_out, container, false);
        // Injection has to finish before the click listener below is set, because that listener
        // dereferences handler.
        EventComponent.builder()
                .setEventModule(new EventModule(this))
                .setAppModule(new ActivityModule(requireActivity()))
                .build()
                .inject(this);
        view.findViewById(R.id.log_out_button).setOnClickListener(v -> handler.logOut());
        return view;
    }

    @Override
    public void onLogout() {
        Activity activity = requireActivity();
        activity.runOnUiThread(() -> SignInActivity.signOut(activity));
    }

    @Override
    public void showError(String message) {
        requireActivity().runOnUiThread(() -> showMessage(message));
    }
}
