/*
 * Shows one nutrition program, read from the nutritionProgramId argument, and activates it.
 * onCreateView builds the plan presenter by hand from provider factories, with this screen as its
 * view, then loads the plan. showPlan fills in the texts and remembers which program is currently
 * active. Activation asks for confirmation through ChangePlanDialogFragment only when a different
 * program is active, and on success this screen is replaced by NutritionScreen.
 */
package nutritionplans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.ui.dialog.ChangePlanDialogFragment;
import base.BaseFragment;
import di.PlansApiFactory;
import di.PlansModule;
import di.PlansPresenterFactory;
import di.PlansRepositoryFactory;
import planscreen.PlanScreenPresenter;
import planscreen.PlanScreenView;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramModel;

/** A nutrition program (argument nutritionProgramId) and activating it. */
public class NutritionWelcomeScreen extends BaseFragment implements PlanScreenView {

    private PlanScreenPresenter presenter;

    private int programId;

    /**
     * Null until showPlan arrives; while it is null, a tap on activate skips the confirmation.
     */
    private Integer activatedProgramId;

    private TextView name;
    private TextView weeks;
    private TextView description;
    private View activate;
    private TextView message;

    /**
     * Use this factory so the id is stored in the fragment's arguments, which Android keeps when
     * it recreates the fragment.
     */
    public static NutritionWelcomeScreen newInstance(int nutritionProgramId) {
        Bundle arguments = new Bundle();
        arguments.putInt("nutritionProgramId", nutritionProgramId);
        NutritionWelcomeScreen screen = new NutritionWelcomeScreen();
        screen.setArguments(arguments);
        return screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nutrition_welcome, container, false);
        // Without arguments the views and the presenter are never set up, so nothing else on this
        // screen may run.
        if (getArguments() == null) {
            handleMissingArguments();
            return view;
        }
        programId = getArguments().getInt("nutritionProgramId");
        name = view.findViewById(R.id.nutrition_welcome_name);
        weeks = view.findViewById(R.id.nutrition_welcome_weeks);
        description = view.findViewById(R.id.nutrition_welcome_description);
        activate = view.findViewById(R.id.nutrition_welcome_activate);
        message = view.findViewById(R.id.nutrition_welcome_message);
        NetworkModule network = new NetworkModule();
        PlansModule module = new PlansModule(this);
        presenter = PlansPresenterFactory.create(module, PlansRepositoryFactory.create(module),
                PlansApiFactory.create(module, GsonModule.provideGson(network), OkHttpModule.provideOkHttpClient(network),
                        RequestBuilderModule.provideRequestBuilder(network), ContextModule.provideApiConfig(new ActivityModule(requireContext())))).get();
        activate.setOnClickListener(v -> {
            // For example, with program 5 active and program 7 shown, the user is asked first;
            // with program 7 active and shown, activation starts straight away. activatedProgramId
            // is unboxed for the comparison.
            if (activatedProgramId != null && activatedProgramId != programId) {
                new ChangePlanDialogFragment(this).show(getParentFragmentManager(), ChangePlanDialogFragment.class.getSimpleName());
            } else {
                confirmChangePlan();
            }
        });
        presenter.loadPlan(programId);
        return view;
    }

    public void confirmChangePlan() {
        // Stays disabled until a request fails, so repeated taps cannot send several activations;
        // showError enables it again.
        activate.setEnabled(false);
        presenter.activatePlan(programId);
    }

    @Override
    public void showPlan(NutritionProgramModel plan) {
        requireActivity().runOnUiThread(() -> {
            activatedProgramId = plan.getActivatedProgramId();
            name.setText(plan.getName());
            weeks.setText(String.format(translations.getmNutritionProgramWeeks(), plan.getNumberOfWeeks()));
            description.setText(plan.getDescription());
        });
    }

    @Override
    public void onPlanActivated() {
        // Replaces this screen with the active program view, on the UI thread.
        requireActivity().runOnUiThread(() -> ((MainActivity) requireActivity()).show(new NutritionScreen()));
    }

    @Override
    public void showError(String error) {
        requireActivity().runOnUiThread(() -> {
            activate.setEnabled(true);
            message.setText(error);
        });
    }

    /**
     * This screen shows one plan, so a plan list is ignored.
     */
    @Override
    public void showPlans(List<NutritionProgramModel> plans) {
    }
}
