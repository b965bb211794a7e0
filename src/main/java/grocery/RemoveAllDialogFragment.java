/*
 * Confirmation dialog for removing every grocery item. The hosting context has to implement
 * RemoveAllListener, because onAttach casts it and keeps the result. The view is inflated through
 * binding, filled with texts from the inherited strings field and given two button handlers.
 * Confirm notifies the listener and closes the dialog, while cancel only closes it.
 */
package grocery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.RemoveAllDialogBinding;

import base.BaseDialogFragment;

public class RemoveAllDialogFragment extends BaseDialogFragment {

    private RemoveAllDialogBinding binding;
    private RemoveAllListener listener;
    //metodos Android
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement RemoveAllListener makes this cast throw
        // ClassCastException when the dialog attaches.
        listener = (RemoveAllListener) context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RemoveAllDialogBinding.inflate(inflater, container, false);
        // setupViews reads the binding, so it must run after the inflate call above.
        setupViews();
        return binding.getRoot();
    }


    private void setupViews() {
        // All visible texts come from the inherited strings field rather than from layout
        // resources.
        binding.header.title.setText(strings.getmGroceryDialogTitle());

        binding.buttons.cancelButton.setText(strings.getDialogCancel());
        binding.buttons.cancelButton.setOnClickListener(this::onCancelClick);

        binding.description.setText(strings.getmGroceryDialogRemoveAllDescription());

        binding.buttons.confirmButton.setText(strings.getmGroceryDialogRemoveAllConfirmation());
        binding.buttons.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The listener is notified before dismiss(). Cancel never notifies it.
        listener.onRemoveAllConfirmed();
        dismiss();
    }

    /**
     * The host implements this to perform the removal; it is called only from the confirm button.
     */
    public interface RemoveAllListener {
        void onRemoveAllConfirmed();
    }


}
