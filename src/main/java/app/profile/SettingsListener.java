/*
 * Settings screen callbacks: show page one or page two, or show an error.
 */
package app.profile;

public interface SettingsListener {

    void showPageTwo();

    void showPageOne();

    void showError(String message);
}
