package resourcescreen;

/**
 * confirmCompletion is the view's request and detach drops the view; onCompletionConfirmed and
 * showError receive the API's answer.
 */
public interface ResourceScreenPresenter {
    void confirmCompletion(int activatedProgramDetailsId);

    void detach();

    void onCompletionConfirmed();

    void showError(String message);
}
