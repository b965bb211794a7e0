/*
 * Inflates one chip item and holds its layout container and name text, both looked up once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class CustomChipItemBinding {

    private final View root;

    public final View chipLayout;

    public final TextView chipName;

    private CustomChipItemBinding(View root) {
        this.root = root;
        chipLayout = root.findViewById(R.id.chip_layout);
        chipName = root.findViewById(R.id.chip_name);
    }

    public static CustomChipItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater returns parent, so root is the parent and both
        // lookups search it.
        return new CustomChipItemBinding(inflater.inflate(R.layout.custom_chip_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
