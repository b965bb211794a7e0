/*
 * Lists answer options as tappable text rows and reports the tapped option's text to a
 * DropdownQuestionFragment through onOptionSelected. Each row is inflated from
 * AnswerOptionBinding. bind sets both the text and the click listener, so a recycled row always
 * reports the option it was last bound to.
 */
package app.questionnaire.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.questionnaire.DropdownQuestionFragment;

import databinding.AnswerOptionBinding;

import java.util.ArrayList;
import java.util.List;

import us.obvetra.app.questionnaires.api.models.AnswerOptionsModel;

public class AnswerOptionsAdapter extends RecyclerView.Adapter<AnswerOptionsAdapter.AnswerOptionViewHolder> {

    /**
     * The empty default is always replaced in the constructor; the adapter keeps the caller's list
     * object itself, so later changes to that list appear only after a notify call.
     */
    private List<AnswerOptionsModel> options = new ArrayList<>();
    private final DropdownQuestionFragment callback;

    public AnswerOptionsAdapter(List<AnswerOptionsModel> options, DropdownQuestionFragment callback) {
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(AnswerOptionViewHolder holder, int position) {
        AnswerOptionsModel item = options.get(position);
        holder.bind(item);
    }

    @Override
    public AnswerOptionsAdapter.AnswerOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AnswerOptionBinding binding = AnswerOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AnswerOptionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class AnswerOptionViewHolder extends RecyclerView.ViewHolder{

        private final AnswerOptionBinding binding;

        public AnswerOptionViewHolder(AnswerOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(AnswerOptionsModel item, View view) {
            // Only the option's text goes back, not the model, so two options with the same text
            // look alike to the fragment.
            callback.onOptionSelected(item.getText());
        }

        void bind(AnswerOptionsModel item) {
            binding.optionText.setText(item.getText());
            binding.getRoot().setOnClickListener(view -> onItemClick(item, view));
        }
    }

}
