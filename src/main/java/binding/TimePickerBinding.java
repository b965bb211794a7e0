/*
 * Inflates the time picker layout and keeps its picker and its cancel and confirm buttons, each
 * found by id once at construction.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

import com.leanondigital.ibxrunning.R;

public class TimePickerBinding {

    private final View root;

    public final TimePicker timePicker;

    public final Button cancelButton;

    public final Button confirmButton;

    private TimePickerBinding(View root) {
        this.root = root;
        timePicker = root.findViewById(R.id.time_picker);
        cancelButton = root.findViewById(R.id.time_picker_cancel);
        confirmButton = root.findViewById(R.id.time_picker_confirm);
    }

    /**
     * With attachToParent true, the inflater hands back parent, not the new layout, so root and
     * every lookup refer to the parent.
     */
    public static TimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new TimePickerBinding(inflater.inflate(R.layout.time_picker, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
