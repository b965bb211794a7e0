/*
 * Shows a one-button dialog with a fixed header and the text passed in as title. onCreateView
 * inflates the binding and then fills it in setupViews. The OK button's only action is to dismiss
 * the dialog.
 */
package followdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseDialogFragment;

import databinding.FollowScheduleBinding;

public class FollowScheduleFragment extends BaseDialogFragment {

    // FIELDS //

    private String title;
    private FollowScheduleBinding binding;

    // CONSTRUCTION //

    public FollowScheduleFragment() {}

    /**
     * Keeps the text for later; it appears when the view is built, not at construction time.
     */
    public FollowScheduleFragment(
            String title
    ) {
        this.title = title;
    }

    // ACTIONS AND SETUP //

    private void onOkClicked(View view) {
        // Closing the dialog is the button's only effect; no result is sent back.
        dismiss();
    }

    /**
     * Needs binding to be set, so it may only run after inflation in onCreateView. Header and
     * button texts come from strings, and the message body comes from title.
     */
    private void setupViews() {
        binding.header.titleText.setText(strings.getmFollowScheduleDialogTitle());
        binding.messageText.setText(title);
        binding.buttons.okButton.setText(strings.getDialogOk());
        binding.buttons.okButton.setOnClickListener(this::onOkClicked);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the root returned below is what gets placed into the
        // dialog.
        binding = FollowScheduleBinding.inflate(
                inflater,
                container,
                false
        );
        setupViews();
        return binding.getRoot();
    }
}
