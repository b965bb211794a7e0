/*
 * Inflates the number picker layout and holds its two pickers and its cancel and confirm buttons,
 * each found once by id. A view missing from the layout leaves its field null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.leanondigital.ibxrunning.R;

public class NumberPickerBinding {

    private final View root;

    public final NumberPicker valuePicker;

    public final NumberPicker secondaryPicker;

    public final Button cancelButton;

    public final Button confirmButton;

    private NumberPickerBinding(View root) {
        this.root = root;
        valuePicker = root.findViewById(R.id.number_picker_value);
        secondaryPicker = root.findViewById(R.id.number_picker_secondary);
        cancelButton = root.findViewById(R.id.number_picker_cancel);
        confirmButton = root.findViewById(R.id.number_picker_confirm);
    }

    /**
     * When attachToParent is true, inflate returns parent, so root becomes the parent view and the
     * id lookups run over the whole parent.
     */
    public static NumberPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NumberPickerBinding(inflater.inflate(R.layout.number_picker, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
