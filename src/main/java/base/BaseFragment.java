/*
 * Base for screens that registers with the default EventBus only when the subclass declares a
 * public @Subscribe method, and unregisters on stop. It also offers helpers for toasts, opening
 * URLs and logging missing arguments. Translations and app config are read from the application
 * once per instance.
 */
package base;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import config.AppConfig;
import timber.log.Timber;
import us.obvetra.app.MainApplication;
import us.obvetra.app.welcome.api.models.TranslateModel;

public class BaseFragment extends Fragment {

    protected final TranslateModel translations = MainApplication.getTranslateModel();

    protected final AppConfig appConfig = MainApplication.getAppConfig();

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when it registers an object with no @Subscribe methods, so fragments
        // without subscribers skip registration.
        if (subscribes()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // The isRegistered check keeps unregister from running for fragments that never registered
        // in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    private boolean subscribes() {
        // getMethods lists only public methods, inherited ones included, so a subscriber method
        // that is not public is not detected here.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    protected void handleMissingArguments() {
        Timber.e("%s opened without arguments", getClass().getSimpleName());
    }
}
