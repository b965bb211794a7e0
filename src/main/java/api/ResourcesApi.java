/*
 * Posts the base client's emptyBody to the completion path built from the given id, enqueuing the
 * call with this object as the OkHttp callback. The reply is decoded only as a BaseDataModel, so
 * the presenter learns either plain success, through onCompletionConfirmed, or the error message.
 * setPresenter must be called before confirmCompletion.
 */
package api;

import com.google.gson.Gson;

import config.ApiConfig;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import resourcescreen.ResourceScreenPresenter;
import timber.log.Timber;
import us.obvetra.app.core.api.models.base.BaseDataModel;

/** Confirms that the user has completed an activated program. */
public class ResourcesApi extends BaseApiClient {

    private ResourceScreenPresenter presenter;

    public ResourcesApi(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    public void setPresenter(ResourceScreenPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The id is placed in the path without any check, so any int, including 0 or a negative value,
     * is sent as given.
     */
    public void confirmCompletion(int activatedProgramDetailsId) {
        if (isConnected()) {
            getClient().newCall(getRequestBuilder()
                    .url("https://api.backend.example/api/v1.0/white-label/V2/program/activated/"
                            + activatedProgramDetailsId + "/complete")
                    .post(emptyBody)
                    .build()).enqueue(this);
        } else {
            // When offline, no request goes out and the presenter gets the no-connection message
            // immediately.
            presenter.showError(messages.getmNoInternetConnection());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Only the success flag and the error message are used; any data the server returns
            // with the confirmation is ignored.
            BaseDataModel data = getGson().fromJson(response.body().string(), BaseDataModel.class);
            if (data.isSuccess()) {
                presenter.onCompletionConfirmed();
            } else {
                presenter.showError(data.getErrorMessage());
            }
        } catch (Exception e) {
            // A read or parse failure is reported with the exception's own message, which may not
            // be user-facing text.
            presenter.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
