package us.obvetra.app.payment.api.models.postModels;

import com.google.gson.annotations.SerializedName;

/**
 * The subscriptions to restore, named by the store's purchase signature.
 */
public class RestoreSubscriptionsPostModel {

    @SerializedName("signature")
    private final String signature;

    public RestoreSubscriptionsPostModel(String signature) {
        this.signature = signature;
    }
}
