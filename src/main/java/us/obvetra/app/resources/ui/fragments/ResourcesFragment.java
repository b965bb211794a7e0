/*
 * Lists resources in a LinearLayout, with a presenter built from a network module and chained
 * factories. Creation triggers refresh, and the more and refresh buttons call loadMore and
 * refresh. Results come back through showResources, which rebuilds every row, and through
 * showError, which uses BaseFragment's showMessage. Both callbacks post to the list view, so the
 * presenter may reply from any thread.
 */
package us.obvetra.app.resources.ui.fragments;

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
import app.di.network.ClientFactory;
import app.di.network.ConfigFactory;
import app.di.network.ServiceFactory;
import base.BaseFragment;
import resources.ResourcesContract;
import resources.ResourcesView;
import us.obvetra.app.resources.api.model.ResourcesModel;

public class ResourcesFragment extends BaseFragment implements ResourcesView {

    private ResourcesContract presenter;

    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resources, container, false);
        list = view.findViewById(R.id.resources_list);
        // Two different NetworkModule classes are in play. This fully qualified one takes the
        // fragment as its view. The imported one feeds the Gson, OkHttp and request-builder
        // providers.
        app.di.network.NetworkModule module = new app.di.network.NetworkModule(this);
        NetworkModule network = new NetworkModule();
        // ServiceFactory, ConfigFactory and ClientFactory build on the same module, and get()
        // yields the presenter.
        presenter = ServiceFactory.create(module, ConfigFactory.create(module), ClientFactory.create(module,
                GsonModule.provideGson(network), OkHttpModule.provideOkHttpClient(network),
                RequestBuilderModule.provideRequestBuilder(network),
                ContextModule.provideApiConfig(new ActivityModule(requireActivity())))).get();
        view.findViewById(R.id.resources_more).setOnClickListener(v -> presenter.loadMore());
        view.findViewById(R.id.resources_refresh).setOnClickListener(v -> presenter.refresh());
        // Loads the first data on every view creation, after both buttons are wired.
        presenter.refresh();
        return view;
    }

    @Override
    public void showResources(List<ResourcesModel> resources) {
        list.post(() -> {
            // Removes every row first, so the list shows exactly the items passed in this call,
            // and an empty list clears it.
            list.removeAllViews();
            for (ResourcesModel resource : resources) {
                // Passes list as the parent so the row gets LinearLayout layout params, with
                // attach false because addView follows.
                View item = getLayoutInflater().inflate(R.layout.item_resource, list, false);
                ((TextView) item.findViewById(R.id.resource_title)).setText(resource.getTitle());
                ((TextView) item.findViewById(R.id.resource_description)).setText(resource.getDescription());
                list.addView(item);
            }
        });
    }

    @Override
    public void showError(String error) {
        list.post(() -> showMessage(error));
    }
}
