/*
 * Draws one tappable text segment per option in a horizontal row and colors the selected one
 * differently. setOptions must come before render, and render before setSelectedPosition.
 * setSelectedPosition only recolors existing children and does not call the listener.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentedToggleView extends LinearLayout {

    private List<String> options = new ArrayList<>();

    private OnSegmentSelectedListener listener;

    public SegmentedToggleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setOptions(List<String> options, OnSegmentSelectedListener listener) {
        this.options = options;
        this.listener = listener;
    }

    public void render() {
        removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            // A copy made on each pass, since the lambda needs an effectively final index.
            int position = i;
            TextView segment = new TextView(getContext());
            segment.setId(R.id.segment_option);
            segment.setText(options.get(i));
            segment.setPadding(24, 16, 24, 16);
            segment.setOnClickListener(v -> {
                setSelectedPosition(position);
                listener.onSegmentSelected(position);
            });
            // A width of 0 with weight 1 gives each segment an equal share of the row.
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            // A position outside the range leaves every segment in the unselected colors.
            segment.setBackgroundColor(i == position ? Color.parseColor("#1E5AA8") : Color.parseColor("#E0E0E0"));
            segment.setTextColor(i == position ? Color.WHITE : Color.parseColor("#212121"));
        }
    }
}
