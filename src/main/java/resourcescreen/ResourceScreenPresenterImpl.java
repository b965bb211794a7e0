/*
 * Sends completion confirmations to ResourcesApi and relays the outcome to ResourceScreenView on
 * the main thread. Results are posted through a main-looper Handler. They are dropped once detach
 * has cleared the view, so a result that arrives after the screen is gone does nothing.
 */
package resourcescreen;

import android.os.Handler;
import android.os.Looper;

import api.ResourcesApi;

public class ResourceScreenPresenterImpl implements ResourceScreenPresenter {

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private ResourceScreenView view;
    private final ResourcesApi api;

    public ResourceScreenPresenterImpl(ResourceScreenView view, ResourcesApi api) {
        this.view = view;
        this.api = api;
        api.setPresenter(this);
    }

    @Override
    public void confirmCompletion(int activatedProgramDetailsId) {
        api.confirmCompletion(activatedProgramDetailsId);
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void onCompletionConfirmed() {
        mainThread.post(() -> {
            // The null check happens inside the posted task, because detach can run between
            // posting and running.
            if (view != null) {
                view.refreshContent();
            }
        });
    }

    @Override
    public void showError(String message) {
        mainThread.post(() -> {
            if (view != null) {
                view.showError(message);
            }
        });
    }
}
