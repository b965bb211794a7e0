/*
 * Callbacks through which payment code reports to its screen: the available packages, a verified
 * payment, restored subscriptions, a logout or an error message.
 */
package payment;

import java.util.List;

import us.obvetra.app.upgrade.api.models.response.paymentPackage.PaymentPackageModel;

public interface PaymentView {

    void showPaymentPackages(List<PaymentPackageModel> packages);

    void onPaymentVerified();

    void onSubscriptionsRestored();

    void onLoggedOut();

    void showError(String message);
}
