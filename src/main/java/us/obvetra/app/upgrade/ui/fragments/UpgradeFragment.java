/*
 * Upgrade screen: it lists the payment packages and offers buy, restore, a call-to-action link and
 * log out. onCreateView builds a PaymentClient and a CtaUrlClient from one NetworkModule and
 * registers this fragment as listener of both, then asks for the packages. Each client answers
 * through the PaymentView or CtaUrlView methods, which post their view work onto a view of this
 * screen. Messages, results and errors all share the one message view, and log out leads to
 * SignInActivity.signOut.
 */
package us.obvetra.app.upgrade.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.payment.network.CtaUrlClient;
import app.payment.network.PaymentClient;
import base.BaseFragment;
import payment.PaymentView;
import upgrade.CtaUrlView;
import us.obvetra.app.payment.api.models.postModels.VerifyPaymentPostModel;
import us.obvetra.app.signIn.ui.activities.SignInActivity;
import us.obvetra.app.upgrade.api.models.response.paymentPackage.PaymentPackageModel;
import widget.UpgradeDescriptionView;

public class UpgradeFragment extends BaseFragment implements PaymentView, CtaUrlView {

    /**
     * Listener set to this fragment in onCreateView; packages, buy, restore and log out all go
     * through it.
     */
    private PaymentClient paymentClient;

    /**
     * Listener set to this fragment; used only by the call-to-action button.
     */
    private CtaUrlClient ctaUrlClient;

    private LinearLayout packages;

    /**
     * Single text view for every result and error; each new text replaces the last.
     */
    private TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upgrade, container, false);
        packages = view.findViewById(R.id.upgrade_packages);
        message = view.findViewById(R.id.upgrade_message);
        NetworkModule network = new NetworkModule();
        // One ActivityModule serves both clients' API configs; requireActivity needs the fragment
        // attached.
        ActivityModule activityModule = new ActivityModule(requireActivity());
        paymentClient = new PaymentClient(GsonModule.provideGson(network).get(), OkHttpModule.provideOkHttpClient(network).get(),
                RequestBuilderModule.provideRequestBuilder(network).get(), ContextModule.provideApiConfig(activityModule).get());
        // Set before fetchPaymentPackages below so the reply has a listener to reach.
        paymentClient.setListener(this);
        ctaUrlClient = new CtaUrlClient(GsonModule.provideGson(network).get(), OkHttpModule.provideOkHttpClient(network).get(),
                RequestBuilderModule.provideRequestBuilder(network).get(), ContextModule.provideApiConfig(activityModule).get());
        ctaUrlClient.setListener(this);
        // No store client runs here, so a restore has no purchase signature to send.
        view.findViewById(R.id.upgrade_restore).setOnClickListener(v -> paymentClient.restoreSubscriptions(""));
        view.findViewById(R.id.upgrade_cta).setOnClickListener(v -> ctaUrlClient.fetchCtaUrl());
        view.findViewById(R.id.upgrade_log_out).setOnClickListener(v -> paymentClient.logOut());
        // Asked once per created view, after both listeners are set.
        paymentClient.fetchPaymentPackages();
        return view;
    }

    @Override
    public void showPaymentPackages(List<PaymentPackageModel> paymentPackages) {
        // Posting onto packages runs the rebuild on the UI thread.
        packages.post(() -> {
            // Old items are cleared so a repeated reply does not stack duplicates.
            packages.removeAllViews();
            for (PaymentPackageModel paymentPackage : paymentPackages) {
                LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_upgrade_package, packages, false);
                // Index 0 puts the description before the item layout's own children, such as the
                // buy button.
                item.addView(new UpgradeDescriptionView(requireContext(), paymentPackage.getTitle(), paymentPackage.getDescription()), 0);
                item.findViewById(R.id.upgrade_buy).setOnClickListener(v ->
                        paymentClient.verifyPayment(new VerifyPaymentPostModel(paymentPackage.getProductId())));
                packages.addView(item);
            }
        });
    }

    @Override
    public void onPaymentVerified() {
        show(translations.getmUpgradePaymentVerified());
    }

    @Override
    public void onSubscriptionsRestored() {
        show(translations.getmUpgradeSubscriptionsRestored());
    }

    @Override
    public void showCtaUrl(String url) {
        // Posted via message so the URL opens on the UI thread.
        message.post(() -> openUrl(url));
    }

    @Override
    public void onLoggedOut() {
        // Taken before posting, since requireActivity throws IllegalStateException once the
        // fragment is detached.
        Activity activity = requireActivity();
        activity.runOnUiThread(() -> SignInActivity.signOut(activity));
    }

    @Override
    public void showError(String error) {
        // Errors use the same message view as success texts.
        show(error);
    }

    private void show(String text) {
        // Posting lets the clients' callbacks set text from any thread.
        message.post(() -> message.setText(text));
    }
}
