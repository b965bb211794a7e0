/*
 * Fixes AbstractDataModel's payload to a list of PaymentPackageModel items.
 */
package us.obvetra.app.upgrade.api.models.response.paymentPackage;

import java.util.List;

import us.obvetra.app.core.api.models.base.AbstractDataModel;

public class PaymentPackageModelData extends AbstractDataModel<List<PaymentPackageModel>> {
}
