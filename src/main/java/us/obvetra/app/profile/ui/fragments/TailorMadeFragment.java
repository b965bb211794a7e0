/*
 * Edits a name, a goal and a photo for a tailor-made request, with a presenter built directly on a
 * ProfileInteractor. Loading fills the form through showProfile and keeps the model in the profile
 * field. Save then uses that field to choose between a first save and an update. Photo picking
 * goes through a PhotoSourceDialog whose callback dismisses it and uploads the file. Errors and
 * success notices share one message view, posted to root.
 */
package us.obvetra.app.profile.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.io.File;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.media.PhotoSourceDialog;
import base.BaseFragment;
import profile.ProfilePresenter;
import profile.ProfileView;
import profiledata.ProfileInteractor;
import us.obvetra.app.profile.api.models.postModels.TailorMadePostModel;
import us.obvetra.app.profile.api.models.response.profile.ProfileModel;

public class TailorMadeFragment extends BaseFragment implements ProfileView, PhotoSourceDialog.Callback {

    private ProfilePresenter presenter;

    /**
     * Null until showProfile runs. While it is null, save always takes the first-save path.
     */
    private ProfileModel profile;

    private View root;

    /**
     * Kept so onPhotoSelected can dismiss the dialog that delivered the file. A new dialog is
     * built on each photo click.
     */
    private PhotoSourceDialog photoDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_tailor_made, container, false);
        NetworkModule network = new NetworkModule();
        // Each provider's get() is unwrapped, and the values go straight into the
        // ProfileInteractor constructor.
        presenter = new ProfilePresenter(this, new ProfileInteractor(GsonModule.provideGson(network).get(),
                OkHttpModule.provideOkHttpClient(network).get(), RequestBuilderModule.provideRequestBuilder(network).get(),
                ContextModule.provideApiConfig(new ActivityModule(requireActivity())).get()));
        root.findViewById(R.id.tailor_made_photo).setOnClickListener(v -> {
            photoDialog = new PhotoSourceDialog(this);
            photoDialog.show(requireActivity().getSupportFragmentManager(), PhotoSourceDialog.class.getSimpleName());
        });
        root.findViewById(R.id.tailor_made_reset).setOnClickListener(v -> presenter.resetForm());
        root.findViewById(R.id.tailor_made_save).setOnClickListener(v -> {
            // Clears the old name error before sending, so only a new showNameError reply shows
            // text there.
            setText(R.id.tailor_made_name_error, "");
            TailorMadePostModel model = new TailorMadePostModel(text(R.id.tailor_made_name), text(R.id.tailor_made_goal));
            // A loaded profile with a non-null requestedAt leads to updateTailorMade. No profile
            // yet, or a null requestedAt, leads to saveTailorMade.
            if (profile != null && profile.getRequestedAt() != null) {
                presenter.updateTailorMade(model);
            } else {
                presenter.saveTailorMade(model);
            }
        });
        presenter.loadProfile();
        return root;
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void setText(int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    @Override
    public void onPhotoSelected(File file) {
        // Closes the dialog before the upload starts; results return through showUploadSuccess or
        // showUploadError.
        photoDialog.dismiss();
        presenter.uploadPhoto(file);
    }

    @Override
    public void showProfile(ProfileModel model) {
        root.post(() -> {
            profile = model;
            setText(R.id.tailor_made_name, model.getName());
            setText(R.id.tailor_made_goal, model.getGoal());
            // A null requestedAt leaves the status empty; otherwise the date fills the translated
            // template.
            setText(R.id.tailor_made_status, model.getRequestedAt() == null ? "" : String.format(translations.getmTailorMadeRequestedAt(), model.getRequestedAt()));
            setText(R.id.tailor_made_photo_url, model.getPhotoUrl());
        });
    }

    /**
     * Errors, upload results and save success all write this one view, so the latest message
     * replaces the earlier one.
     */
    private void show(String message) {
        root.post(() -> setText(R.id.tailor_made_message, message));
    }

    @Override
    public void showUploadError(String error) {
        show(error);
    }

    @Override
    public void showError(String error) {
        show(error);
    }

    @Override
    public void hideLoading() {
        root.post(() -> root.findViewById(R.id.tailor_made_progress).setVisibility(View.GONE));
    }

    @Override
    public void showNameError(String message) {
        root.post(() -> setText(R.id.tailor_made_name_error, message));
    }

    @Override
    public void showSaveSuccess() {
        show(translations.getmTailorMadeSaveSuccess());
    }

    @Override
    public void showUploadSuccess() {
        show(translations.getmQuestionnairePhotoFragmentUploadSuccess());
    }
}
