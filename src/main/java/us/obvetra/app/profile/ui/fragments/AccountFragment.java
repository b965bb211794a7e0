/*
 * Shows and edits account details on a screen whose presenter is wired by hand from network
 * providers when the view is created. Four buttons forward the field text or a units choice to the
 * presenter, and the profile load starts at the end of onCreateView. The presenter answers through
 * the ProfileView callbacks. Each callback posts its UI work to root, so the presenter may call
 * from any thread. Every helper reads the root field, so they work only between onCreateView and
 * onDestroyView.
 */
package us.obvetra.app.profile.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.units.WeightUnits;
import base.BaseFragment;
import account.ProfilePresenter;
import account.ProfileView;
import providers.ApiFactory;
import providers.PresenterFactory;
import providers.RepositoryFactory;
import providers.ServiceModule;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

public class AccountFragment extends BaseFragment implements ProfileView {

    /**
     * Set once in onCreateView and used by the click handlers, the initial load and the teardown
     * in onDestroyView.
     */
    private ProfilePresenter presenter;

    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_account, container, false);
        NetworkModule network = new NetworkModule();
        ServiceModule module = new ServiceModule(this);
        // The ServiceModule takes this fragment as its view. ApiFactory combines Gson, the OkHttp
        // client, the request builder and the activity-based API config. RepositoryFactory and
        // PresenterFactory build on the same module, and get() yields the presenter.
        presenter = PresenterFactory.create(module, RepositoryFactory.create(module), ApiFactory.create(module,
                GsonModule.provideGson(network), OkHttpModule.provideOkHttpClient(network),
                RequestBuilderModule.provideRequestBuilder(network),
                ContextModule.provideApiConfig(new ActivityModule(requireActivity())))).get();
        // Each save button sends the current text of its field as it is, with no trimming or empty
        // check here.
        root.findViewById(R.id.account_save_first_name).setOnClickListener(v -> presenter.updateFirstName(text(R.id.account_first_name)));
        root.findViewById(R.id.account_save_last_name).setOnClickListener(v -> presenter.updateLastName(text(R.id.account_last_name)));
        // Both unit buttons send the same key "units" and differ only in the value, "metric" or
        // "imperial".
        root.findViewById(R.id.account_metric).setOnClickListener(v -> presenter.onUnitsSelected("units", "metric"));
        root.findViewById(R.id.account_imperial).setOnClickListener(v -> presenter.onUnitsSelected("units", "imperial"));
        // Runs after the presenter and all listeners are set, so any reply finds a fully wired
        // screen.
        presenter.loadProfile();
        return root;
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView in fragment_account.
     */
    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void setText(int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    @Override
    public void onDestroyView() {
        // Cancels requests and clears the presenter cache before super.onDestroyView, while root
        // is still held.
        presenter.cancelRequests();
        presenter.clearCache();
        super.onDestroyView();
    }

    @Override
    public void showProfile(FetchUserModel userModel) {
        // Delegates to showUserData, so both callbacks render a user in the same way.
        showUserData(userModel);
    }

    @Override
    public void showUserData(FetchUserModel userModel) {
        root.post(() -> {
            // Clears any earlier error text when fresh user data arrives.
            setText(R.id.account_message, "");
            setText(R.id.account_email, userModel.getEmail());
            setText(R.id.account_first_name, userModel.getFirstName());
            setText(R.id.account_last_name, userModel.getLastName());
            // Appends the WeightUnits label in parentheses. For example, units "metric" with a
            // label "kg" shows "metric (kg)".
            setText(R.id.account_units, userModel.getUnits() + " (" + new WeightUnits().getUnitLabel() + ")");
        });
    }

    @Override
    public void showError(String errorMsg) {
        root.post(() -> setText(R.id.account_message, errorMsg));
    }

    @Override
    public void hideProgress() {
        // Nothing in this class makes the progress view visible; it is only hidden here.
        root.post(() -> root.findViewById(R.id.account_progress).setVisibility(View.GONE));
    }
}
