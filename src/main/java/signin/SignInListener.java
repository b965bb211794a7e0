/*
 * Callback that starts a sign-in with an email and a password.
 */
package signin;

public interface SignInListener {

    void signIn(String email, String password);
}
