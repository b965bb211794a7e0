/*
 * Answers a photo question by picking, uploading and deleting one photo through an injected upload
 * presenter. A picked file is previewed at once while it uploads. The presenter then reports back
 * through showPhoto, showMessage or showPhotoDeleted, and each of these moves to the UI thread
 * before touching the views. photoId stays unset until an upload succeeds; it decides whether
 * delete cancels or deletes, and it drives validity.
 */
package app.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentQuestionnairePhotoBinding;

import app.di.module.ActivityModule;
import app.media.PhotoSourceDialog;

import java.io.File;

import app.photo.PhotoView;
import modules.PhotoModule;

import app.questionnaire.contract.QuestionnairePresenter;

import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;
import us.obvetra.app.questionnaires.api.models.response.PhotoModel;

import app.photo.PhotoUploadPresenter;

public class PhotoQuestionFragment extends BaseQuestionFragment implements PhotoView, PhotoSourceDialog.Callback {

    /**
     * Package-private so that the injection in onCreateView, or PhotoFragmentInjector, can set it.
     */
    PhotoUploadPresenter photoPresenter;

    private FragmentQuestionnairePhotoBinding binding;
    private PhotoSourceDialog photoDialog;

    /**
     * -1 marks that no uploaded photo id is held; once set, the id is the stored answer.
     */
    private final int unsetId = -1;
    private int photoId = unsetId;

    public PhotoQuestionFragment(QuestionnairePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPhoto(PhotoModel photoModel) {
        requireActivity().runOnUiThread(() -> onPhotoUploaded(photoModel));
    }

    @Override
    public void showMessage(String errorMessage) {
        requireActivity().runOnUiThread(() -> onPhotoRejected(errorMessage));
    }

    /** A photo that failed its checks or its upload is dropped from the page. */
    private void onPhotoRejected(String errorMessage) {
        // If a photo was already uploaded, its preview stays; otherwise the preview and the
        // uploading state are cleared.
        super.showMessage(errorMessage);
        if (photoId == unsetId) {
            binding.setHasPhoto(false);
            binding.setIsUploading(false);
        }
    }

    @Override
    public void showPhotoDeleted() {
        requireActivity().runOnUiThread(() -> onPhotoDeleted());
    }

    private void showPhotoDialog() {
        photoDialog = new PhotoSourceDialog(this);
        photoDialog.show(requireActivity().getSupportFragmentManager(), PhotoSourceDialog.class.getSimpleName());
    }

    private void onAddPhotoClick(View view) {
        showPhotoDialog();
    }

    private void dismissPhotoDialog() {
        if (photoDialog != null && photoDialog.isAdded()) {
            photoDialog.dismiss();
        }
    }

    private void onDeletePhotoClick(View view) {
        deletePhoto();
    }

    @Override
    protected void onBundleLoaded(QuestionnairesBundleModel bundle) {
        // The question text here is read from responseModel, not from questionModel.
        binding.questionText.setText(responseModel.getText());
        binding.hintText.setText(translations.getmQuestionnairePhotoFragmentHint());
        binding.addPhotoText.setText(translations.getmQuestionnairePhotoFragmentAddPhoto());
        binding.addPhotoButton.setOnClickListener(view -> onAddPhotoClick(view));
        binding.deletePhotoButton.setOnClickListener(view -> onDeletePhotoClick(view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnairePhotoBinding.inflate(inflater, container, false);
        // Injection sets photoPresenter before loadBundle wires the click handlers.
        app.injection.PhotoComponent.builder()
                .setUtilModule(new ActivityModule(requireActivity()))
                .setPhotoModule(new PhotoModule(this))
                .build()
                .inject(this);
        loadBundle();
        return binding.getRoot();
    }

    @Override
    public void onPhotoSelected(File file) {
        dismissPhotoDialog();
        // The local file is shown before the upload finishes; onPhotoUploaded later swaps it for
        // the server image.
        binding.setHasPhoto(true);
        com.bumptech.glide.Glide.with(requireContext()).load(file).into(binding.photoImage);
        binding.setIsUploading(true);
        photoPresenter.uploadPhoto(file);
    }

    private void deletePhoto() {
        // A photo that has no id yet is still uploading
        if (photoId == unsetId) {
            // Cancelling locally clears the preview at once; no presenter callback is awaited.
            photoPresenter.cancelUpload();
            setAnswerValid(false);
            binding.setHasPhoto(false);
            binding.setIsUploading(false);
        } else {
            // An uploaded photo is removed from the view only once showPhotoDeleted arrives.
            photoPresenter.deletePhoto(photoId);
        }
    }

    private void onPhotoUploaded(PhotoModel photoModel) {
        com.bumptech.glide.Glide.with(requireContext())
                .load(photoModel.getImageUrl())
                .into(binding.photoImage);

        // Setting the id makes later deletes go to the presenter and makes onResume report the
        // answer as valid.
        photoId = photoModel.getId();
        responseModel.setSingleAnswer(String.valueOf(photoModel.getId()));
        setAnswerValid(true);
        app.ui.ToastUtils.show(translations.getmQuestionnairePhotoFragmentUploadSuccess());
        binding.setIsUploading(false);
    }

    private void onPhotoDeleted() {
        photoId = unsetId;
        // Clears the stored id answer so that a deleted photo is not submitted.
        responseModel.clearAnswers();
        setAnswerValid(false);
        binding.setHasPhoto(false);
        app.ui.ToastUtils.show(translations.getmQuestionnairePhotoFragmentDeleteSuccess());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Validity depends only on whether an uploaded id is held.
        setAnswerValid(photoId != unsetId);
    }

}
