/*
 * Inflates the info questionnaire layout and caches its title and description texts; instances
 * come only from inflate, and getRoot returns the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class FragmentQuestionnaireInfoBinding {

    private final View root;

    public final TextView titleText;

    public final TextView descriptionText;

    /**
     * Both lookups run once. A missing id leaves the field null instead of throwing.
     */
    private FragmentQuestionnaireInfoBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.title_text);
        descriptionText = root.findViewById(R.id.description_text);
    }

    /**
     * If attachToParent is true, LayoutInflater returns the parent, which then becomes root.
     */
    public static FragmentQuestionnaireInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentQuestionnaireInfoBinding(inflater.inflate(R.layout.fragment_questionnaire_info, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
