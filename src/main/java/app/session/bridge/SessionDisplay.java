/*
 * Screen callbacks for a session action: an error message or success.
 */
package app.session.bridge;

public interface SessionDisplay {

    void showError(String error);

    void onSuccess();
}
