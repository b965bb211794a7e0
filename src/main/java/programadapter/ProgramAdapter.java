/*
 * Binds workout programs to rows showing the name, the level and an active marker, and reports row
 * taps to the click listener. Binding the last row asks the optional load-more listener for more,
 * passing the current item count. setItems replaces the whole list and rebinds every row.
 */
package programadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;

import us.obvetra.app.program.api.models.response.program.ProgramModel;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramHolder> {

    private final OnProgramClickListener listener;

    /**
     * Optional; while it is null, reaching the last row does nothing.
     */
    private OnLoadMoreListener loadMoreListener;

    /**
     * Starts empty, so getItemCount is 0 before setItems. setItems keeps the caller's list object
     * itself rather than a copy.
     */
    private List<ProgramModel> items = new ArrayList<>();

    public ProgramAdapter(OnProgramClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ProgramModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public ProgramHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program, parent, false));
    }

    @Override
    public void onBindViewHolder(ProgramHolder holder, int position) {
        ProgramModel program = items.get(position);
        holder.name.setText(program.getName());
        holder.level.setText(program.getLevel());
        holder.active.setVisibility(program.isActivated() ? View.VISIBLE : View.GONE);
        // The lambda captures this position's program, so a recycled holder gets a fresh click
        // listener on every bind.
        holder.itemView.setOnClickListener(v -> listener.onProgramClick(program));
        // Fires each time the last position is bound, including rebinds while scrolling, so the
        // same count can be reported more than once. For example, with 20 items, binding position
        // 19 calls onLoadMore(20).
        if (position == items.size() - 1 && loadMoreListener != null) {
            loadMoreListener.onLoadMore(getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the three row views, looked up once per inflated row.
     */
    static class ProgramHolder extends RecyclerView.ViewHolder {

        final TextView name;

        final TextView level;

        final View active;

        ProgramHolder(View view) {
            super(view);
            name = view.findViewById(R.id.program_item_name);
            level = view.findViewById(R.id.program_item_level);
            active = view.findViewById(R.id.program_item_active);
        }
    }

    public interface OnProgramClickListener {
        void onProgramClick(ProgramModel program);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int itemCount);
    }
}
