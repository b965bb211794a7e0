package us.obvetra.app.signUp.api.models.post;

/**
 * A sign-up through a social account. The app signs in with email and password only, so nothing
 * fills it.
 */
public class SocialSignUpPostModel {
}
