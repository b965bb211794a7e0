/*
 * Assigns the given SignInListener directly to a SignInActivity's listener field, replacing any
 * listener already set there.
 */
package app.signin;

import signin.SignInListener;
import us.obvetra.app.signIn.ui.activities.SignInActivity;

public final class SignInListenerBinder {
    public static void injectListener(SignInActivity activity, SignInListener listener) {
        activity.listener = listener;
    }
}
