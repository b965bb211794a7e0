/*
 * Post model with no fields; Gson writes it as an empty JSON object.
 */
package us.obvetra.app.signUp.api.models.post;

public class SocialSignUpPostModel {
}
