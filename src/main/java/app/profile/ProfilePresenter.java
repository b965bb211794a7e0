/*
 * Relays profile work between a screen listener and ProfileRepository. Fetching, updating and
 * loading the user, saving fitness data and verifying a payment go straight to the repository. The
 * repository answers through showUser, showProgress, hideProgress and showError, which pass each
 * result to the listener unchanged.
 */
package app.profile;

import us.obvetra.app.payment.api.models.postModels.VerifyPaymentPostModel;
import us.obvetra.app.profile.api.models.postModels.FitnessDataPostModel;
import us.obvetra.app.profile.api.models.postModels.UpdateUserPostModel;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

import profilerepository.ProfileRepository;

public class ProfilePresenter implements ProfileView {

    private ProfileListener listener;
    private ProfileRepository repository;

    public ProfilePresenter(ProfileListener listener, ProfileRepository repository) {
        this.listener = listener;
        this.repository = repository;
        // Registration comes last, after both fields are set, so the repository's callbacks into
        // this presenter never meet a null listener.
        this.repository.setListener(this);
    }

    @Override
    public void fetchUser() {
        repository.fetchUser();
    }

    @Override
    public void updateUser(UpdateUserPostModel postModel) {
        repository.updateUser(postModel);
    }

    @Override
    public void showUser(FetchUserModel userModel) {
        listener.showUser(userModel);
    }

    @Override
    public void showProgress() {
        listener.showProgress();
    }

    @Override
    public void showError(String error) {
        listener.showError(error);
    }

    @Override
    public void loadUserData() {
        repository.loadUserData();
    }


    @Override
    public void saveFitnessData(FitnessDataPostModel postModel) {
        repository.saveFitnessData(postModel);
    }

    @Override
    public void hideProgress() {
        listener.hideProgress();
    }

    @Override
    public void verifyPayment(VerifyPaymentPostModel postModel) {
        // The payment post model goes to the profile repository and not to a separate payment
        // component.
        repository.verifyPayment(postModel);
    }
}
