/*
 * Inflates one radio item and holds its radio button and its text, found by id at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class CustomRadioItemBinding {

    private final View root;

    public final RadioButton radioButton;

    public final TextView label;

    public final TextView radioText;

    private CustomRadioItemBinding(View root) {
        this.root = root;
        radioButton = root.findViewById(R.id.custom_radio_button);
        label = root.findViewById(R.id.custom_radio_label);
        // radioText is another name for label, not a second view, so changes made through either
        // field show on the same text.
        radioText = label;
    }

    public static CustomRadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, root becomes parent, because that is what inflate returns
        // then.
        return new CustomRadioItemBinding(inflater.inflate(R.layout.custom_radio_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
