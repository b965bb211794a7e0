package event;

/**
 * The log-out screen: told when the session has ended, or why it could not end.
 */
public interface EventView {

    void onLogout();

    void showError(String message);
}
