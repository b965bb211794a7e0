/*
 * Presenter calls: repository outcomes in, cancel and stop requests out.
 */
package app.session.bridge;

public interface SessionView {

    void showError(String error);

    void cancel();

    void onSuccess();

    void stop();
}
