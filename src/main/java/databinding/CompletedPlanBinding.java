/*
 * Inflates the completed-plan layout and exposes its background, three texts and submit button,
 * all found once by id. The loading indicator stays private and is switched only through
 * setLoading.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import widget.CustomButtonView;

public class CompletedPlanBinding {

    private final View root;

    public final View background;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final CustomButtonView submitButton;

    /**
     * Kept private so that callers change its visibility only through setLoading.
     */
    private final View loadingIndicator;

    private CompletedPlanBinding(View root) {
        this.root = root;
        background = root.findViewById(R.id.background);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        descriptionText = root.findViewById(R.id.description_text);
        submitButton = root.findViewById(R.id.submit_button);
        loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    public static CompletedPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater returns parent, making root the parent and every
        // lookup run across it.
        return new CompletedPlanBinding(inflater.inflate(R.layout.completed_plan, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    public void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden indicator also takes no space in the layout.
        loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
