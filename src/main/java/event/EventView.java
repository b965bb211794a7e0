package event;

/** The log-out screen. */
public interface EventView {

    void onLogout();

    void showError(String message);
}
