/*
 * Concrete response class that adds no fields or methods to BaseDataModel.
 */
package us.obvetra.app.payment.api.models.response;

import us.obvetra.app.core.api.models.base.BaseDataModel;

public class VerifyPaymentModelData extends BaseDataModel {
}
