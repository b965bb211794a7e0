/*
 * Shows answer options as selectable cards and keeps each option's selection on the option model
 * itself. A tap either toggles just that option or, in single-select mode, runs updateSelection to
 * clear the others. The changed rows are refreshed with notifyItemChanged, and the rebind repaints
 * each card's background from isSelected. SelectQuestionFragment then receives the tapped model
 * through onOptionClicked.
 */
package app.questionnaire.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fitness.ViewUtils;

import com.leanondigital.ibxrunning.R;

import databinding.SelectOptionBinding;

import java.util.List;

import app.questionnaire.SelectQuestionFragment;

import us.obvetra.app.questionnaires.api.models.AnswerOptionsModel;

public class SelectableOptionsAdapter extends RecyclerView.Adapter<SelectableOptionsAdapter.SelectOptionViewHolder> {

    private final List<AnswerOptionsModel> options;
    private final SelectQuestionFragment callback;
    /**
     * Set at construction; when true, a tap also deselects every other option.
     */
    private final boolean singleSelect;

    public SelectableOptionsAdapter(List<AnswerOptionsModel> options, SelectQuestionFragment callback, boolean singleSelect) {
        this.options = options;
        this.callback = callback;
        this.singleSelect = singleSelect;
    }

    @Override
    public void onBindViewHolder(SelectOptionViewHolder holder, int position) {
        AnswerOptionsModel item = options.get(position);
        holder.bind(item);
    }

    @Override
    public SelectOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectOptionBinding binding = SelectOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SelectOptionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class SelectOptionViewHolder extends RecyclerView.ViewHolder{

        private final SelectOptionBinding binding;

        public SelectOptionViewHolder(SelectOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(AnswerOptionsModel item, View view) {

            if(singleSelect) {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
                // current position; then no index matches in updateSelection and every selected
                // option is cleared.
                updateSelection(getAdapterPosition());
            }else {
                item.setSelected(!item.isSelected());
                SelectableOptionsAdapter.this.notifyItemChanged(getAdapterPosition());
            }
            // The callback runs after the flag has changed, so the model it receives already holds
            // the new state.
            callback.onOptionClicked(item);
        }

        // Toggles the option at the given position and clears every other selected option.
        private void updateSelection(int position) {
            // Example: options A, B, C with B selected; tapping C clears B at index 1, then
            // selects C at index 2, refreshing both rows. Tapping C again clears it, leaving none
            // selected.
            for (int i = 0; i < options.size(); i++) {
                AnswerOptionsModel option = options.get(i);
                boolean selected = option.isSelected();
                if (position == i) {
                    option.setSelected(!selected);
                    SelectableOptionsAdapter.this.notifyItemChanged(i);
                } else if (selected) {
                    option.setSelected(false);
                    SelectableOptionsAdapter.this.notifyItemChanged(i);
                }
            }

        }

        void bind(AnswerOptionsModel item) {
            binding.optionText.setText(item.getText());
            // In the shown code the card background is the only sign of selection, so a row shows
            // a change only once notifyItemChanged rebinds it.
            binding.optionText.setBackground(ViewUtils.getDrawable(callback.requireContext(), item.isSelected() ? R.drawable.questionnaire_active_card_background: R.drawable.questionnaire_inactive_card_background));
            binding.getRoot().setOnClickListener(view -> onItemClick(item, view));
        }
    }
}
