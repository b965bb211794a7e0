package resourcescreen;

/**
 * The plan completion screen: told when the completion is confirmed or has failed.
 */
public interface ResourceScreenView {
    void refreshContent();

    void showError(String message);
}
