/*
 * Inflates the date picker layout and holds its picker and two buttons, each looked up once by id
 * in the constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.leanondigital.ibxrunning.R;

public class DatePickerBinding {

    private final View root;

    public final DatePicker datePicker;

    public final Button cancelButton;

    public final Button okButton;

    private DatePickerBinding(View root) {
        this.root = root;
        datePicker = root.findViewById(R.id.date_picker);
        cancelButton = root.findViewById(R.id.date_picker_cancel);
        okButton = root.findViewById(R.id.date_picker_ok);
    }

    /**
     * With attachToParent true, LayoutInflater returns parent rather than the new layout, so root
     * is then the parent and the lookups search all of it.
     */
    public static DatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DatePickerBinding(inflater.inflate(R.layout.date_picker, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
