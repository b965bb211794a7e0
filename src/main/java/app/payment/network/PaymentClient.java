/*
 * Handles four payment-related calls: listing payment packages, verifying a purchase, logging out
 * and restoring subscriptions. Each public method sets requestType, builds a GET or JSON POST and
 * calls execute, which enqueues a tagged copy of the request with this client as callback.
 * onResponse switches on that tag and parses the body into the model for that type. It then calls
 * the matching PaymentView method on success, or showError with the body's message otherwise.
 */
package app.payment.network;

import fitness.ApiRequest;

import com.google.gson.Gson;

import network.BaseApiClient;

import config.ApiConfig;

import network.ApiConstants;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import payment.PaymentView;

import timber.log.Timber;

import us.obvetra.app.payment.api.models.postModels.RestoreSubscriptionsPostModel;
import us.obvetra.app.payment.api.models.postModels.VerifyPaymentPostModel;
import us.obvetra.app.payment.api.models.response.VerifyPaymentModelData;
import us.obvetra.app.profile.api.models.response.settings.LogOutModelData;
import us.obvetra.app.upgrade.api.models.response.paymentPackage.PaymentPackageModelData;

/**
 * Payment endpoints sharing one callback. The requestType a request was sent with tells onResponse
 * which model to parse the body into.
 */
public class PaymentClient extends BaseApiClient {

    private PaymentView listener;
    /**
     * Each request overwrites this; execute tags the request with it, so a response is read as the
     * type of its own call.
     */
    private ApiRequest requestType;

    public PaymentClient(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, httpClient, requestBuilder, apiConfig);
    }

    private void execute(Request request) {
        if (isConnected()) {
            // Tagging a copy fixes the type at enqueue time, so overlapping requests are each
            // dispatched by their own type.
            getClient().newCall(request.newBuilder().tag(ApiRequest.class, requestType).build()).enqueue(this);
        } else {
            // Offline, nothing is queued and the no-internet message goes to the listener on the
            // caller's thread.
            listener.showError(messages.getmNoInternetConnection());
        }
    }

    public void fetchPaymentPackages() {
        requestType = ApiRequest.GET_PAYMENT_PACKAGE;

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/package")
                .get()
                .build());
    }

    public void verifyPayment(VerifyPaymentPostModel model) {
        requestType = ApiRequest.VERIFY_PAYMENT;
        // The post model is serialised as is into the JSON body.
        RequestBody body = RequestBody.create(getGson().toJson(model), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/google-pay/validate")
                .post(body)
                .build());
    }

    public void logOut() {
        requestType = ApiRequest.LOG_OUT;

        // Sends the inherited emptyBody, so this POST carries no payload.
        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/logout")
                .post(emptyBody)
                .build());
    }

    public void restoreSubscriptions(String signature) {
        requestType = ApiRequest.RESTORE_SUBSCRIPTIONS;
        // The signature is wrapped in a RestoreSubscriptionsPostModel, so it is sent as a JSON
        // object rather than a bare string.
        RequestBody body = RequestBody.create(getGson().toJson(new RestoreSubscriptionsPostModel(signature)), ApiConstants.JSON);

        execute(getRequestBuilder()
                .url("https://api.backend.example/api/v1.0/white-label/google-pay/restore-subscription")
                .post(body)
                .build());
    }

    public void setListener(PaymentView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Each public method sets requestType before execute, so every call handled here
            // carries a tag.
            switch (call.request().tag(ApiRequest.class)) {
                case GET_PAYMENT_PACKAGE:
                    PaymentPackageModelData data1 = getGson()
                            .fromJson(response.body().string(),
                                    PaymentPackageModelData.class);

                    if (data1.isSuccess()) {
                        // Package data from the body goes straight to the listener.
                        listener.showPaymentPackages(data1.getData());
                    } else {
                        listener.showError(data1.getErrorMessage());
                    }
                    break;

                case VERIFY_PAYMENT:
                    VerifyPaymentModelData data2 = getGson()
                            .fromJson(response.body().string(),
                                    VerifyPaymentModelData.class);

                    if (data2.isSuccess()) {
                        // Verification success carries no payload to the listener.
                        listener.onPaymentVerified();
                    } else {
                        listener.showError(data2.getErrorMessage());
                    }
                    break;

                case LOG_OUT:
                    LogOutModelData data3 = getGson()
                            .fromJson(response.body().string(),
                                    LogOutModelData.class);

                    // Logout alone also checks the HTTP status: a body that reports success but
                    // arrives with status 201 still goes to showError with the body's message.
                    if (data3.isSuccess() && response.code() == 200) {
                        listener.onLoggedOut();
                    } else {
                        listener.showError(data3.getErrorMessage());
                    }
                    break;

                case RESTORE_SUBSCRIPTIONS:
                    // Restore reuses the verification response model and reports success through
                    // onSubscriptionsRestored.
                    VerifyPaymentModelData data4 = getGson()
                            .fromJson(response.body().string(),
                                    VerifyPaymentModelData.class);

                    if (data4.isSuccess()) {
                        listener.onSubscriptionsRestored();
                    } else {
                        listener.showError(data4.getErrorMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            // Read and parse failures reach the listener as an error, and getMessage() may be null.
            listener.showError(e.getMessage());
            Timber.e(e);
        }
    }
}
