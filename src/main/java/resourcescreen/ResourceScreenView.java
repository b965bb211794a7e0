package resourcescreen;

/** The plan completion screen. */
public interface ResourceScreenView {
    void refreshContent();

    void showError(String message);
}
