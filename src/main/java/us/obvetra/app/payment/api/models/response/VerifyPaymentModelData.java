package us.obvetra.app.payment.api.models.response;

import us.obvetra.app.core.api.models.base.BaseDataModel;

/**
 * The answer to a purchase verification or a restore: only its success is read.
 */
public class VerifyPaymentModelData extends BaseDataModel {
}
