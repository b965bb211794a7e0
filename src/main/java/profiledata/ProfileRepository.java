/*
 * The account screen's requests: attach its presenter, fetch or update the profile, clear the
 * cache, and cancel pending requests.
 */
package profiledata;

import account.ProfilePresenter;
import us.obvetra.app.profile.api.models.postModels.UpdateUserPostModel;

/** The account screen's requests. */
public interface ProfileRepository {
    void attach(ProfilePresenter presenter);
    void fetchProfile();
    void clearCache();
    void cancelRequests();
    void updateProfile(UpdateUserPostModel model);
}
