package app.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentQuestionnairePhotoBinding;

import app.di.ActivityModule;
import app.media.PhotoSourceDialog;

import java.io.File;

import app.photo.PhotoView;
import app.photo.di.PhotoModule;

import app.questionnaire.contract.QuestionnairePresenter;

import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;
import us.obvetra.app.questionnaires.api.models.response.PhotoModel;

import app.photo.PhotoUploadPresenter;

/**
 * Photo question. The answer is the id of the uploaded photo, and the page is valid only once an
 * id is known.
 */
public class PhotoQuestionFragment extends BaseQuestionFragment implements PhotoView, PhotoSourceDialog.Callback {

    PhotoUploadPresenter presenter2;

    private FragmentQuestionnairePhotoBinding binding;
    private PhotoSourceDialog photoDialog;

    /**
     * -1 marks no uploaded photo; any other value comes from PhotoModel.getId.
     */
    private final int unsetId = -1;
    private int photoId = unsetId;

    public PhotoQuestionFragment(QuestionnairePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPhoto(PhotoModel photoModel) {
        // View updates are posted to the UI thread because they touch views and the binding.
        i5().runOnUiThread(() -> onPhotoUploaded(photoModel));
    }

    @Override
    public void showMessage(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    public void showLoading() {
        // In this fragment showLoading marks a completed delete and resets the answer.
        i5().runOnUiThread(() -> onPhotoDeleted());
    }

    private void showPhotoDialog() {
        photoDialog = new PhotoSourceDialog(this);
        photoDialog.a6(i5().J1(), PhotoSourceDialog.class.getSimpleName());
    }

    private void onAddPhotoClick(View view) {
        showPhotoDialog();
    }

    private void dismissPhotoDialog() {
        if (photoDialog != null && photoDialog.W3()) {
            photoDialog.K5();
        }
    }

    private void onDeletePhotoClick(View view) {
        deletePhoto();
    }

    @Override
    protected void onBundleLoaded(QuestionnairesBundleModel bundle) {
        binding.questionText.setText(responseModel.getText());
        binding.hintText.setText(localization.getmQuestionnairePhotoFragmentHint());
        binding.addPhotoText.setText(localization.getmQuestionnairePhotoFragmentAddPhoto());
        binding.addPhotoButton.setOnClickListener(view -> onAddPhotoClick(view));
        binding.deletePhotoButton.setOnClickListener(view -> onDeletePhotoClick(view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnairePhotoBinding.inflate(inflater, container, false);
        // Injection sets presenter2 before loadBundle wires the click handlers.
        app.questionnaire.di.DaggerPhotoQuestionComponent.builder()
                .activityModule(new ActivityModule(i5()))
                .photoModule(new PhotoModule(this))
                .build()
                .inject(this);
        loadBundle();
        return binding.getRoot();
    }

    @Override
    public void onPhotoSelected(File file) {
        dismissPhotoDialog();
        // The local file is shown at once; onPhotoUploaded later loads the uploaded image over it.
        binding.setHasPhoto(true);
        com.bumptech.glide.Glide.with(j5()).load(file).into(binding.photoImage);
        binding.setIsUploading(true);
        presenter2.uploadPhoto(file);
    }

    private void deletePhoto() {
        // A photo that has no id yet is still uploading
        if (photoId == unsetId) {
            presenter2.cancelUpload();
            setAnswerValid(false);
            binding.setHasPhoto(false);
            binding.setIsUploading(false);
        } else {
            presenter2.selectSource(photoId);
        }
    }

    private void onPhotoUploaded(PhotoModel photoModel) {
        com.bumptech.glide.Glide.with(j5())
                .load(photoModel.getImageUrl())
                .into(binding.photoImage);

        // deletePhoto uses this id, and it is also the stored answer.
        photoId = photoModel.getId();
        responseModel.setSingleAnswer(String.valueOf(photoModel.getId()));
        setAnswerValid(true);
        app.ui.ToastUtils.show(localization.getmQuestionnairePhotoFragmentUploadSuccess());
        binding.setIsUploading(false);
    }

    private void onPhotoDeleted() {
        photoId = unsetId;
        responseModel.clearAnswers();
        setAnswerValid(false);
        binding.setHasPhoto(false);
        app.ui.ToastUtils.show(localization.getmQuestionnairePhotoFragmentDeleteSuccess());
    }

    @Override
    public void z4() {
        super.z4();
        // Valid only while an uploaded photo id is held.
        setAnswerValid(photoId != unsetId);
    }

}
