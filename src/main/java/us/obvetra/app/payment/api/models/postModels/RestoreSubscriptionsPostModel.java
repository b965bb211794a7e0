/*
 * Request body with a single signature string, serialized under the key signature and fixed at
 * construction.
 */
package us.obvetra.app.payment.api.models.postModels;

import com.google.gson.annotations.SerializedName;

public class RestoreSubscriptionsPostModel {

    @SerializedName("signature")
    private final String signature;

    public RestoreSubscriptionsPostModel(String signature) {
        this.signature = signature;
    }
}
