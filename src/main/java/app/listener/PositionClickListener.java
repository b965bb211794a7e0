/*
 * Wraps a view click listener around a fixed list position, so one shared callback can serve many
 * rows and still learn which row was tapped.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener{

    final ItemClickListener listener;
    final int position;

    public PositionClickListener(ItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onPositionClick(position, view);
    }

    public interface ItemClickListener {
        void onPositionClick(int position, View view);
    }
}
