/*
 * Shows level filters as a list of chips, at most one active, and reports the chosen level's name
 * to a LevelFilterListener as a search query.
 */
package leveladapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;

import levelfilter.LevelFilterListener;
import us.obvetra.app.exercise.api.models.response.LevelFilterModel;
import widget.CustomChipView;

public class LevelFilterAdapter extends RecyclerView.Adapter<LevelFilterAdapter.ChipHolder> {

    private final LevelFilterListener listener;

    private final Context context;

    private List<LevelFilterModel> items = new ArrayList<>();

    /**
     * Index of the active chip, or NO_POSITION when none is active.
     */
    private int selected = RecyclerView.NO_POSITION;

    public LevelFilterAdapter(LevelFilterListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void setItems(List<LevelFilterModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipHolder(new CustomChipView(context));
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        holder.chip.setChipName(items.get(position).getName());
        holder.chip.setBackground(position == selected ? R.drawable.chip_active : R.drawable.chip_inactive);
        // position is captured at bind time. The click toggles it: with selected 2, tapping 2
        // clears the selection and sends "", while tapping 3 selects 3 and sends its name.
        holder.itemView.setOnClickListener(v -> {
            selected = position == selected ? RecyclerView.NO_POSITION : position;
            // Rebinds every chip so the previously active one switches back to the inactive
            // background.
            notifyDataSetChanged();
            listener.onSearch(position == selected ? items.get(position).getName() : "");
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ChipHolder extends RecyclerView.ViewHolder {

        final CustomChipView chip;

        ChipHolder(CustomChipView chip) {
            super(chip);
            this.chip = chip;
        }
    }
}
