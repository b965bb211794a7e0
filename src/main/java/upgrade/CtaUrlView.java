/*
 * Callback that receives a call-to-action URL or an error message.
 */
package upgrade;

public interface CtaUrlView {

    void showCtaUrl(String url);

    void showError(String message);
}
