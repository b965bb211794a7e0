/*
 * Request body with a single product id string, serialized as product_id and fixed at
 * construction.
 */
package us.obvetra.app.payment.api.models.postModels;

import com.google.gson.annotations.SerializedName;

public class VerifyPaymentPostModel {

    @SerializedName("product_id")
    private final String productId;

    public VerifyPaymentPostModel(String productId) {
        this.productId = productId;
    }
}
