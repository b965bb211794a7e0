/*
 * Binds the program picker layout. Header and Buttons are created empty as field initializers and
 * then filled in by the constructor, so their fields are mutable. setLoading toggles the options
 * container itself rather than a separate spinner.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class ProgramPickerBinding {

    private final View root;

    /**
     * Field initializers run before the constructor body, so header and buttons already exist when
     * the constructor assigns into them.
     */
    public final Header header = new Header();

    public final ViewGroup optionsContainer;

    public final Buttons buttons = new Buttons();

    private ProgramPickerBinding(View root) {
        this.root = root;
        header.title = root.findViewById(R.id.program_picker_title);
        optionsContainer = root.findViewById(R.id.program_picker_options);
        buttons.cancelButton = root.findViewById(R.id.program_picker_cancel);
        buttons.saveButton = root.findViewById(R.id.program_picker_save);
    }

    public static ProgramPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ProgramPickerBinding(inflater.inflate(R.layout.program_picker, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Works the opposite way to a progress flag: true hides the options container (GONE) and false
     * shows it.
     */
    public void setLoading(boolean isLoading) {
        optionsContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    public static class Header {

        public TextView title;
    }

    public static class Buttons {

        public Button cancelButton;

        public Button saveButton;
    }
}
