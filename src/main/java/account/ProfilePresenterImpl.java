/*
 * Implements the profile presenter by turning requests into repository calls and relaying results
 * back to the view. The constructor attaches this presenter to the repository, so the repository
 * holds a reference to it. The show and hide methods only forward their argument to the view. Each
 * update method sends a newly built post model with exactly one field set: first name, last name
 * or units.
 */
package account;

import us.obvetra.app.profile.api.models.postModels.UpdateUserPostModel;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

import profiledata.ProfileRepository;

public class ProfilePresenterImpl implements ProfilePresenter {
    private ProfileView view;
    private ProfileRepository repository;

    public ProfilePresenterImpl(ProfileView view, ProfileRepository repositories) {
        this.view = view;
        this.repository = repositories;
        // Attaching inside the constructor means callers need no separate registration step; the
        // repository is linked as soon as the presenter exists.
        this.repository.attach(this);
    }

    @Override
    public void loadProfile() {
        repository.fetchProfile();
    }

    @Override
    public void showError(String errorMsg) {
        view.showError(errorMsg);
    }

    @Override
    public void clearCache() {
        repository.clearCache();
    }

    @Override
    public void cancelRequests() {
        repository.cancelRequests();
    }

    @Override
    public void updateFirstName(String firstName) {
        UpdateUserPostModel postModel = new UpdateUserPostModel();
        postModel.setFirstName(firstName);
        repository.updateProfile(postModel);
    }

    @Override
    public void updateLastName(String lastName) {
        UpdateUserPostModel postModel = new UpdateUserPostModel();
        postModel.setLastName(lastName);
        repository.updateProfile(postModel);
    }

    @Override
    public void onUnitsSelected(String action, String data) {
        // Only data reaches the repository, as the units value; the action argument is not read.
        updateUnits(data);
    }

    public void updateUnits(String units) {
        UpdateUserPostModel postModel = new UpdateUserPostModel();
        postModel.setUnits(units);
        repository.updateProfile(postModel);
    }

    @Override
    public void showProfile(FetchUserModel userModel) {
        view.showProfile(userModel);
    }

    @Override
    public void showUserData(FetchUserModel userModel) {
        view.showUserData(userModel);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }
}
