/*
 * Checks email and password input, returning an empty string when it passes and otherwise a
 * message from the shared translation model.
 */
package fitness;

import android.util.Patterns;

import us.obvetra.app.MainApplication;
import us.obvetra.app.welcome.api.models.TranslateModel;

public class FormValidator {

    /**
     * Fetched once when the class loads, so a model the application replaces later is not seen
     * here.
     */
    private static TranslateModel translations = MainApplication.getTranslateModel();
    public static String validateEmail(String email) {
        if (!email.isEmpty()) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) return "";
            else return translations.getmValidationEmailWrongFormat();
        }
        return translations.getmValidationEmailRequired();
    }

    public static String validatePasswordMatch(String firstPassword, String secondPassword) {
        if (firstPassword.equals(secondPassword)) return "";
        else return translations.getmValidationPasswordDontMatch();
    }

    public static String validatePassword(String password) {
        if (!password.isEmpty()) {
            // Six characters is the minimum: "abcdef" passes, "abcde" gets the length message.
            if (password.length() >= 6) return "";
            else return translations.getmValidationPasswordWrongLenght();
        }
        return translations.getmValidationPasswordRequired();
    }
}
