package upgrade;

/**
 * Receives the upgrade call-to-action URL.
 */
public interface CtaUrlView {

    void showCtaUrl(String url);

    void showError(String message);
}
