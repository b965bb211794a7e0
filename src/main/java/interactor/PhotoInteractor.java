/*
 * Sends multipart image uploads and delete requests to the questionnaire image endpoint and
 * reports the results to a PhotoUploadPresenter, which must be set before any call. Each request
 * is tagged with its ApiRequest kind, so the shared onResponse can tell an upload reply from a
 * delete reply. The last upload call is kept so it can be cancelled, and failures of cancelled
 * calls are not reported.
 */
package interactor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;

import app.photo.PhotoUploadPresenter;
import config.ApiConfig;
import fitness.ApiRequest;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.core.api.models.base.BaseDataModel;
import us.obvetra.app.questionnaires.api.models.response.PhotoModel;

/** Uploads a questionnaire photo and deletes one. */
public class PhotoInteractor extends BaseApiClient {

    private static final String IMAGE_URL = "https://api.backend.example/api/v1.0/white-label/questionnaire/image";

    private PhotoUploadPresenter presenter;

    private Call upload;

    public PhotoInteractor(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setPresenter(PhotoUploadPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * When offline, tells the presenter and returns null without sending anything, so upload can
     * be null after uploadPhoto.
     */
    private Call execute(ApiRequest requestType, Request request) {
        if (!isConnected()) {
            presenter.showMessage(messages.getmNoInternetConnection());
            return null;
        }
        // Rebuilds the request with the ApiRequest tag; onResponse reads this same tag back to
        // choose how to parse the body.
        Call call = getClient().newCall(request.newBuilder().tag(ApiRequest.class, requestType).build());
        call.enqueue(this);
        return call;
    }

    public void uploadPhoto(File photo) {
        // The extension is the text after the last dot, lowercased: photo.PNG gives png and so
        // image/png. Any other extension, or a name with no dot (where the whole name is taken),
        // falls back to image/jpeg.
        String extension = photo.getName().substring(photo.getName().lastIndexOf('.') + 1).toLowerCase();
        MediaType type = MediaType.get(extension.equals("png") ? "image/png" : "image/jpeg");
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", photo.getName(), RequestBody.create(photo, type))
                .build();
        // Stores the call so cancelUpload can stop it. A newer upload replaces the reference, so
        // only the latest upload can be cancelled.
        upload = execute(ApiRequest.UPLOAD_FILE, getRequestBuilder().url(IMAGE_URL).post(body).build());
    }

    public void cancelUpload() {
        if (upload != null) {
            upload.cancel();
        }
    }

    public void deletePhoto(int photoId) {
        execute(ApiRequest.DELETE_ATTACHMENT, getRequestBuilder().url(IMAGE_URL + "/" + photoId).delete().build());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any request not tagged UPLOAD_FILE, which here means a delete, is parsed below as a
        // plain BaseDataModel reply.
        ApiRequest currentRequest = call.request().tag(ApiRequest.class);
        try {
            // Reading or parsing the body can throw; the catch below sends the exception message
            // to the presenter and logs it.
            String body = response.body().string();
            if (currentRequest == ApiRequest.UPLOAD_FILE) {
                AbstractDataModel<PhotoModel> data = getGson().fromJson(body,
                        new TypeToken<AbstractDataModel<PhotoModel>>() { }.getType());
                if (data.isSuccess()) {
                    presenter.showPhoto(data.getData());
                } else {
                    presenter.showMessage(data.getErrorMessage());
                }
            } else {
                BaseDataModel data = getGson().fromJson(body, BaseDataModel.class);
                if (data.isSuccess()) {
                    presenter.showPhotoDeleted();
                } else {
                    presenter.showMessage(data.getErrorMessage());
                }
            }
        } catch (Exception e) {
            presenter.showMessage(e.getMessage());
            Timber.e(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A cancelled upload also ends up here; skipping it keeps cancelUpload from producing a
        // no-connection message.
        if (!call.isCanceled()) {
            super.onFailure(call, e);
            presenter.showMessage(messages.getmNoInternetConnection());
        }
    }
}
