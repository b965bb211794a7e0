/*
 * A frame container that looks up the custom toolbar placed inside it.
 */
package us.obvetra.app.core.ui.customs.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.leanondigital.ibxrunning.R;

public class ToolbarLayout extends FrameLayout {

    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Searches the descendants by id on each call and returns null if no view with that id is
     * inside.
     */
    public CustomToolbar getCustomToolbar() {
        return findViewById(R.id.custom_toolbar);
    }
}
