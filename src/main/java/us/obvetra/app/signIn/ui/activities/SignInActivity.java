/*
 * Sign-in screen: onCreate builds an AuthPresenter over an AuthClient, wraps this view with it,
 * and has the binder inject the listener. bindView wires the button so it sends the typed email
 * and password to that listener. The presenter's callbacks store the token and user in
 * MainApplication's user data, show errors, or move to MainActivity. The static signOut clears
 * that data and restarts this screen in a fresh task.
 */
package us.obvetra.app.signIn.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import app.auth.AuthPresenter;
import app.auth.network.AuthClient;
import app.auth.presenter.AuthViewWrapper;
import app.auth.presenter.SignInView;
import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.signin.SignInListenerBinder;
import base.AppState;
import signin.SignInListener;
import us.obvetra.app.MainApplication;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;
import us.obvetra.app.signIn.api.models.response.signIn.OauthResponseModel;

public class SignInActivity extends AppState implements SignInView {

    /**
     * Set by SignInListenerBinder.injectListener in onCreate; the sign-in button calls it, so it
     * must be set before a click.
     */
    public SignInListener listener;

    /**
     * Assigned in bindView; showError writes to it, so bindView must run before any error arrives.
     */
    private TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        NetworkModule network = new NetworkModule();
        // One NetworkModule feeds every provider; ActivityModule wraps this activity for the API
        // config.
        AuthPresenter presenter = new AuthPresenter(new AuthClient(GsonModule.provideGson(network).get(),
                OkHttpModule.provideOkHttpClient(network).get(), RequestBuilderModule.provideRequestBuilder(network).get(),
                ContextModule.provideApiConfig(new ActivityModule(this)).get()));
        new AuthViewWrapper(this, presenter);
        SignInListenerBinder.injectListener(this, presenter);
    }

    @Override
    public void bindView() {
        EditText email = findViewById(R.id.sign_in_email);
        EditText password = findViewById(R.id.sign_in_password);
        error = findViewById(R.id.sign_in_error);
        findViewById(R.id.sign_in_button).setOnClickListener(v -> {
            // The old error text is cleared before each new attempt.
            error.setText("");
            // The email is trimmed of surrounding spaces, but the password is sent exactly as
            // typed.
            listener.signIn(email.getText().toString().trim(), password.getText().toString());
        });
    }

    @Override
    public void onSignInSuccess(OauthResponseModel data) {
        MainApplication.getUserData().setAccessToken(data.getAccessToken());
    }

    @Override
    public void showError(String message) {
        // Posts to the UI thread so this callback may be called from any thread.
        runOnUiThread(() -> error.setText(message));
    }

    @Override
    public void onUserFetched(FetchUserModel data) {
        MainApplication.getUserData().setUser(data);
    }

    @Override
    public void onNavigateHome() {
        runOnUiThread(() -> {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes this screen, so back from MainActivity does not return to it.
            finish();
        });
    }

    /** Ends the session and returns to sign-in, leaving no screen of it behind. */
    public static void signOut(Activity activity) {
        MainApplication.getUserData().clear();
        // NEW_TASK with CLEAR_TASK starts the sign-in screen in a fresh task, dropping every
        // activity of the old one.
        activity.startActivity(new Intent(activity, SignInActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    @Override
    public void onLogout() {
        // Only clears user data; unlike signOut it starts no screen.
        MainApplication.getUserData().clear();
    }
}
