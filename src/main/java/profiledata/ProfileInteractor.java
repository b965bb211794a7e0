/*
 * Loads the profile, sends or updates a tailor-made program application, and uploads a profile
 * photo, all as OkHttp calls to one base URL. Each call carries its ApiRequest type as a tag, so
 * the response and error paths can choose upload-specific or generic callbacks. Every successful
 * reply is parsed as profile data, kept as the last known profile and shown. setCallback must come
 * before any request or resetForm.
 */
package profiledata;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import config.ApiConfig;
import fitness.ApiRequest;
import network.ApiConstants;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import profile.ProfileActions;
import timber.log.Timber;
import us.obvetra.app.profile.api.models.postModels.TailorMadePostModel;
import us.obvetra.app.profile.api.models.response.profile.ProfileModel;
import us.obvetra.app.profile.api.models.response.profile.ProfileModelData;

/** The tailor-made request screen's client; a request without a name is refused with 422. */
public class ProfileInteractor extends BaseApiClient {

    private ProfileActions callback;

    /**
     * Starts empty and is replaced by each successful reply's data. resetForm therefore shows the
     * last profile the server returned, or an empty one before any reply.
     */
    private ProfileModel profile = new ProfileModel();

    public ProfileInteractor(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setCallback(ProfileActions callback) {
        this.callback = callback;
    }

    public void loadProfile() {
        execute(ApiRequest.USER_PROFILE, "GET", "profile", null);
    }

    /**
     * Save and update share the APPLY_FOR_TAILOR_MADE_PROGRAM tag and differ only in POST versus
     * PUT, so both end in showSaveSuccess.
     */
    public void saveTailorMade(TailorMadePostModel model) {
        execute(ApiRequest.APPLY_FOR_TAILOR_MADE_PROGRAM, "POST", "tailor-made", json(model));
    }

    public void updateTailorMade(TailorMadePostModel model) {
        execute(ApiRequest.APPLY_FOR_TAILOR_MADE_PROGRAM, "PUT", "tailor-made", json(model));
    }

    public void resetForm() {
        callback.showProfile(profile);
    }

    public void uploadPhoto(File file) {
        execute(ApiRequest.UPLOAD_FILE, "POST", "profile/photo", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", file.getName(), RequestBody.create(file, MediaType.get("image/*"))).build());
    }

    private RequestBody json(Object model) {
        return RequestBody.create(getGson().toJson(model), ApiConstants.JSON);
    }

    private void execute(ApiRequest requestType, String method, String path, RequestBody body) {
        // When offline nothing is sent, and the no-connection message is routed by request type
        // like any other error.
        if (isConnected()) {
            getClient().newCall(getRequestBuilder().url("https://api.backend.example/api/v1.0/white-label/" + path)
                    .method(method, body).tag(ApiRequest.class, requestType).build()).enqueue(this);
        } else {
            showError(requestType, messages.getmNoInternetConnection());
        }
    }

    private void showError(ApiRequest requestType, String message) {
        // Upload failures get their own callback and every other type uses the generic one.
        // hideLoading follows in both cases.
        if (requestType == ApiRequest.UPLOAD_FILE) {
            callback.showUploadError(message);
        } else {
            callback.showError(message);
        }
        callback.hideLoading();
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiRequest requestType = call.request().tag(ApiRequest.class);
        try {
            // The body is read and parsed before the status check, so even a 422 reply must carry
            // parseable JSON. A read or parse failure goes to the catch.
            ProfileModelData data = getGson().fromJson(response.body().string(), ProfileModelData.class);
            // A 422 is reported as a name error whatever isSuccess says. It then falls through to
            // hideLoading, and the stored profile stays unchanged.
            if (response.code() == 422) {
                callback.showNameError(data.getErrorMessage());
            } else if (!data.isSuccess()) {
                showError(requestType, data.getErrorMessage());
                // Returns early because showError has already called hideLoading.
                return;
            } else {
                profile = data.getData();
                callback.showProfile(profile);
                if (requestType == ApiRequest.UPLOAD_FILE) {
                    callback.showUploadSuccess();
                } else if (requestType == ApiRequest.APPLY_FOR_TAILOR_MADE_PROGRAM) {
                    callback.showSaveSuccess();
                }
            }
        } catch (Exception e) {
            // Exceptions such as an unreadable body, bad JSON or a null body are routed by request
            // type, just like server errors.
            showError(requestType, e.getMessage());
            Timber.e(e);
        }
        callback.hideLoading();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The base client handles the failure first. The no-connection text is then routed by the
        // tagged type, whatever the IOException was.
        super.onFailure(call, e);
        showError(call.request().tag(ApiRequest.class), messages.getmNoInternetConnection());
    }
}
