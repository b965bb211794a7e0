package payment;

import java.util.List;

import us.obvetra.app.upgrade.api.models.response.paymentPackage.PaymentPackageModel;

/**
 * Receives the answers of the payment client: the packages, a verified purchase, restored
 * subscriptions, log out and errors.
 */
public interface PaymentView {

    void showPaymentPackages(List<PaymentPackageModel> packages);

    void onPaymentVerified();

    void onSubscriptionsRestored();

    void onLoggedOut();

    void showError(String message);
}
