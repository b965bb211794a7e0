package signin;

/**
 * What the sign-in screen asks for.
 */
public interface SignInListener {

    void signIn(String email, String password);
}
