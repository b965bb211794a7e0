/*
 * Dialog fragment that lists program options from a BundleModelData passed under the argument key
 * dialogData, checks the one matching the preselected id, and on save reports a changed choice to
 * a ProgramPickerListener. onCreateView inflates the layout, resolves the listener, then loads the
 * data. setupButtons must run before populateOptions, since it sets initialId, which the check
 * pass compares against. Clicked options update selectedId, which save compares with initialId.
 */
package app.ui.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import databinding.ProgramPickerBinding;

import java.util.ArrayList;
import java.util.List;

import widget.CustomRadioView;

import us.obvetra.app.core.utils.bundle.BundleModelData;
import us.obvetra.app.profile.api.models.response.fetchUser.OptionPickerModel;

import base.BaseDialogFragment;
import profile.ProgramPickerListener;

public class ProgramPickerDialogFragment extends BaseDialogFragment {

    private BundleModelData dialogData;
    private ProgramPickerBinding binding;
    /**
     * Every option view, in data order; the full list goes to selectItem on each click.
     */
    private List<CustomRadioView> optionItems = new ArrayList<>();
    private String selectedId;
    private String initialId;
    /**
     * Ends up as the last option view built; its selectItem and applyCheckedState are called with
     * other items as arguments.
     */
    private CustomRadioView optionItem;
    private ProgramPickerListener listener;

    public ProgramPickerDialogFragment(){
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ProgramPickerBinding.inflate(inflater,container,false);
        // Loading stays true until populateOptions clears it, so it remains set when the dialog
        // dismisses for missing data.
        binding.setLoading(true);
        // Re-created by the system through the no-argument constructor, it reports to the fragment
        // that shows it.
        if (listener == null)
            listener = (ProgramPickerListener) getParentFragment();

        loadDialogData();

        return binding.getRoot();
    }

    /**
     * A listener given here is kept, because onCreateView only falls back to the parent fragment
     * when listener is null.
     */
    public ProgramPickerDialogFragment(ProgramPickerListener listener) {
        this.listener = listener;
    }


    private void loadDialogData() {
        // With no dialog data there is nothing to list, so dismiss() is called and no buttons or
        // options are set up.
        if (getArguments().getParcelable("dialogData") == null)
            dismiss();
        else {
            dialogData = getArguments().getParcelable("dialogData");
            setupButtons();
            populateOptions(dialogData.getOptions());
        }
    }


    /**
     * Bound once when the fragment is built and attached to the save button in setupButtons.
     */
    View.OnClickListener saveClickListener = this::onSaveClicked;

    // Notifies the listener only when the selection changed.
    private void onSaveClicked(View view) {
        // selectedId is still null when no option matched initialId and none was clicked, and then
        // nothing is reported. dismiss() runs either way.
        if(selectedId != null && !selectedId.equals(initialId))
        listener.onProgramSelected(selectedId);
        dismiss();
    }

    private void onOptionClicked(CustomRadioView item, View view) {
        optionItem.selectItem(item, optionItems);
        // The tag holds the option id set in populateOptions. Example: with initialId "a",
        // clicking option "b" sets selectedId to "b", so save reports "b"; clicking "a" again
        // makes save report nothing.
        selectedId = item.binding.radioButton.getTag().toString();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void populateOptions(List<OptionPickerModel> data) {

        binding.setLoading(false);

        RadioGroup radioGroup = new RadioGroup(requireActivity());
        radioGroup.setOrientation(RadioGroup.VERTICAL);

        for (OptionPickerModel itemData : data) {
            optionItem = new CustomRadioView(requireContext());
            optionItem.binding.label.setText(itemData.getName());
            optionItem.binding.radioButton.setTag(itemData.getId());
            optionItems.add(optionItem);
            radioGroup.addView(optionItem);
        }

        // Checks the option whose id matches the initially selected one.
        for (CustomRadioView item : optionItems) {
            if (item.binding.radioButton.getTag().toString().equals(initialId)) {
                // If several options share initialId, each gets applyCheckedState with true and
                // selectedId ends on the last of them.
                optionItem.applyCheckedState(item, true);
                selectedId = item.binding.radioButton.getTag().toString();
            }
            else
                optionItem.applyCheckedState(item, false);

            item.binding.getRoot().setOnClickListener(view -> onOptionClicked(item, view));
        }

        binding.optionsContainer.addView(radioGroup);
    }

    public void setupButtons() {
        initialId = dialogData.getSelectedId();

        binding.header.title.setText(strings.getmSelectActiveProgramDialogTitle());

        binding.buttons.cancelButton.setText(strings.getDialogCancel());
        binding.buttons.cancelButton.setOnClickListener(this::onCancelClicked);

        binding.buttons.saveButton.setText(strings.getDialogSave());
        binding.buttons.saveButton.setOnClickListener(saveClickListener);
    }
}
