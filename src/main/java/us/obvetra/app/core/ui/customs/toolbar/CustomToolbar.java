/*
 * A toolbar view that inflates its own layout as its children. It exposes setters for the title
 * and for the icons and click listeners of its two image buttons.
 */
package us.obvetra.app.core.ui.customs.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class CustomToolbar extends LinearLayout {

    private final ImageButton leftButton;

    private final TextView title;

    private final ImageButton rightButton;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this toolbar, so the lookups
        // below must come after this line to find them.
        LayoutInflater.from(context).inflate(R.layout.custom_toolbar, this, true);
        leftButton = findViewById(R.id.toolbar_left_button);
        title = findViewById(R.id.toolbar_title);
        rightButton = findViewById(R.id.toolbar_right_button);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setLeftImageButtonOnClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightImageButtonOnClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    /**
     * Sets the icon and shows the button. No method here hides it again; the right button works
     * the same way.
     */
    public void setLeftImageButton(int drawableRes) {
        leftButton.setImageResource(drawableRes);
        leftButton.setVisibility(VISIBLE);
    }

    public void setRightImageButton(int drawableRes) {
        rightButton.setImageResource(drawableRes);
        rightButton.setVisibility(VISIBLE);
    }
}
