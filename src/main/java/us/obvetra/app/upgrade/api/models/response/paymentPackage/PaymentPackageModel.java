/*
 * One purchasable package read by Gson from product_id, title and description. UpgradeFragment
 * shows title and description and sends productId when its buy button is pressed.
 */
package us.obvetra.app.upgrade.api.models.response.paymentPackage;

import com.google.gson.annotations.SerializedName;

public class PaymentPackageModel {

    @SerializedName("product_id")
    private String productId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
