/*
 * Presenter contract for confirming completion, with detach and result callbacks.
 */
package resourcescreen;

public interface ResourceScreenPresenter {
    void confirmCompletion(int activatedProgramDetailsId);

    void detach();

    void onCompletionConfirmed();

    void showError(String message);
}
