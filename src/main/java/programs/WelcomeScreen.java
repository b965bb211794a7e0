/*
 * Shows one program's details and lets the user activate it, inside the hosting
 * ProgramDetailsActivity. onCreateView inflates the layout, builds a WelcomeComponent to inject
 * the ProgramView presenter, then asks it to load the program whose id comes from the
 * "programDetailsId" argument. Each presenter callback does its UI work through root.post, which
 * runs it on the view's UI thread. The loaded model is kept in program, which the activate path
 * reads. Activating while a different program is active first shows a ChangePlanDialogFragment.
 * confirmChangePlan activates directly, with no dialog.
 */
package programs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import app.di.module.ActivityModule;
import app.injection.WelcomeComponent;
import app.program.details.ProgramCallbacks;
import app.program.details.ProgramView;
import app.ui.dialog.ChangePlanDialogFragment;
import base.BaseFragment;
import modules.WelcomeModule;
import us.obvetra.app.program.api.models.response.activate.ActivateProgramModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;
import us.obvetra.app.program.ui.activities.ProgramDetailsActivity;

/** A program that is not the user's active plan, and activating it. */
public class WelcomeScreen extends BaseFragment implements ProgramCallbacks {

    /**
     * Package-private so WelcomeScreenInjector in this package can assign it. It must be set
     * before the loadProgram call in onCreateView.
     */
    ProgramView presenter;

    private final ProgramDetailsActivity activity;

    /**
     * Set only by showProgram. onActivateClick and activateProgram read its ids from here.
     */
    private ProgramModel program;

    private View root;

    private Button activate;

    public WelcomeScreen(ProgramDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_program_welcome, container, false);
        activate = root.findViewById(R.id.program_activate);
        // Injection has to come before the loadProgram call below, which uses the injected
        // presenter.
        WelcomeComponent.builder()
                .setWelcomeModule(new WelcomeModule(this))
                .setUtilModule(new ActivityModule(activity))
                .build()
                .inject(this);
        activate.setOnClickListener(v -> onActivateClick());
        // Bundle.getInt returns 0 when the "programDetailsId" key is absent. requireArguments
        // throws if the fragment has no arguments at all.
        presenter.loadProgram(requireArguments().getInt("programDetailsId"));
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cancels the presenter's pending request as the view is torn down. The callbacks post to
        // root, which belongs to this view.
        presenter.cancelRequest();
        super.onDestroyView();
    }

    private void onActivateClick() {
        Integer activeProgramId = program.getActivatedProgramId();
        // Example: an active id of 7 and this program's id of 9 shows the dialog. A null active
        // id, or 9 and 9, activates at once.
        if (activeProgramId != null && activeProgramId != program.getId()) {
            new ChangePlanDialogFragment(this).show(getParentFragmentManager(), ChangePlanDialogFragment.class.getSimpleName());
        } else {
            activateProgram();
        }
    }

    public void confirmChangePlan() {
        activateProgram();
    }

    private void activateProgram() {
        // Disabled while the request runs. showError re-enables it, and success finishes the
        // activity instead.
        activate.setEnabled(false);
        presenter.activateProgram(program.getId());
    }

    private void showProgram(ProgramModel model) {
        program = model;
        ((TextView) root.findViewById(R.id.program_name)).setText(model.getName());
        ((TextView) root.findViewById(R.id.program_level)).setText(model.getLevel());
        ((TextView) root.findViewById(R.id.program_length)).setText(String.format(translations.getmProgramDetailsLength(),
                model.getProgramLengthInWeek(), model.getWorkoutDaysPerWeek()));
        ((TextView) root.findViewById(R.id.program_description)).setText(model.getDescription());
        // The results view is left untouched when the model has no expected results. Example:
        // ["Speed", "Stamina"] renders as "• Speed\n• Stamina".
        if (model.isExistExpectedResults()) {
            ((TextView) root.findViewById(R.id.program_results)).setText("• " + String.join("\n• ", model.getExpectedResults()));
        }
        // The button is hidden when this program is already the activated one.
        activate.setVisibility(model.isActivated() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onProgramLoaded(ProgramModel model) {
        root.post(() -> showProgram(model));
    }

    @Override
    public void onProgramActivated(ActivateProgramModel bundle) {
        root.post(() -> {
            // returnResultOk is called before finish so the result is set by the time the activity
            // closes.
            activity.returnResultOk();
            activity.finish();
        });
    }

    @Override
    public void showError(String message) {
        root.post(() -> {
            activate.setEnabled(true);
            showMessage(message);
        });
    }
}
