/*
 * Shows a list of pins and an error message in a fragment. onCreateView inflates the layout,
 * injects handler through the component (which is given this fragment), wires the refresh button
 * and asks for a first refresh. Results come back through showPins and showError, and each posts
 * its work onto the list view before touching the UI.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import alderio.ApiRequestComponent;
import app.di.module.ActivityModule;
import app.welcome.pin.PinResultListener;
import app.welcome.pin.WelcomePinView;
import base.BaseFragment;
import featuremodules.ApiModule;
import us.obvetra.app.welcome.api.models.application.ApplicationPinModel;

/** The application pins. */
public class ApiRequest extends BaseFragment implements PinResultListener {

    /**
     * Set by the inject call in onCreateView, so it is null until injection has run.
     */
    WelcomePinView handler;

    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pins, container, false);
        list = view.findViewById(R.id.pins_list);
        // Must run before the refresh calls below, because they use the injected handler.
        ApiRequestComponent.builder()
                .setApiModule(new ApiModule(this))
                .setAppModule(new ActivityModule(requireActivity()))
                .build()
                .inject(this);
        view.findViewById(R.id.pins_refresh).setOnClickListener(v -> handler.refresh());
        handler.refresh();
        return view;
    }

    @Override
    public void showPins(List<ApplicationPinModel> pins) {
        // Posting lets results arrive from any thread; clearing first makes each result replace
        // the list rather than append to it.
        list.post(() -> {
            list.removeAllViews();
            for (ApplicationPinModel pin : pins) {
                // With attachToRoot false, the item takes the list's layout params but is added
                // only once, by addView.
                View item = getLayoutInflater().inflate(R.layout.item_pin, list, false);
                ((TextView) item.findViewById(R.id.pin_title)).setText(pin.getTitle());
                ((TextView) item.findViewById(R.id.pin_description)).setText(pin.getDescription());
                list.addView(item);
            }
        });
    }

    @Override
    public void showError(String error) {
        // Posted like showPins, so the message is shown on the view's thread.
        list.post(() -> showMessage(error));
    }
}
