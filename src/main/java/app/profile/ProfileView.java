/*
 * Contract ProfilePresenter implements. It pairs the requests the screen sends toward the
 * repository, such as fetching or updating the user and verifying a payment, with the progress,
 * user and error callbacks the repository calls back on.
 */
package app.profile;

import us.obvetra.app.payment.api.models.postModels.VerifyPaymentPostModel;
import us.obvetra.app.profile.api.models.postModels.FitnessDataPostModel;
import us.obvetra.app.profile.api.models.postModels.UpdateUserPostModel;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

public interface ProfileView {

    void fetchUser();
    void updateUser(UpdateUserPostModel postModel);
    void showUser(FetchUserModel userModel);
    void showProgress();
    void showError(String error);

    void loadUserData();

    void saveFitnessData(FitnessDataPostModel postModel);

    void hideProgress();

    void verifyPayment(VerifyPaymentPostModel postModel);
}
