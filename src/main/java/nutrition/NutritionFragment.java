/*
 * Lists the nutrition plans to choose from. onCreateView inflates the layout, injects the
 * presenter through a NutritionComponent built with this fragment as the plan screen, then asks it
 * to load the plans. Results come back through the PlanScreenView methods, possibly off the main
 * thread, so each one posts its UI work to the UI thread. Tapping a row opens that plan's welcome
 * screen.
 */
package nutrition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.di.component.NutritionComponent;
import app.di.module.ActivityModule;
import base.BaseFragment;
import di.PlansModule;
import nutritionplans.NutritionWelcomeScreen;
import planscreen.PlanScreenPresenter;
import planscreen.PlanScreenView;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramModel;

/** The nutrition plans to choose from. */
public class NutritionFragment extends BaseFragment implements PlanScreenView {

    /**
     * Package-private so NutritionFragmentInjector can set it; it is null until the component
     * injects it in onCreateView.
     */
    PlanScreenPresenter presenter;

    private LinearLayout plans;

    private TextView error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nutrition_plans, container, false);
        plans = view.findViewById(R.id.nutrition_plans);
        error = view.findViewById(R.id.nutrition_plans_error);
        // Injection has to finish before loadPlans below, which would otherwise hit a null
        // presenter.
        NutritionComponent.builder()
                .plansModule(new PlansModule(this))
                .activityModule(new ActivityModule(requireContext()))
                .build()
                .inject(this);
        presenter.loadPlans();
        return view;
    }

    @Override
    public void showPlans(List<NutritionProgramModel> list) {
        requireActivity().runOnUiThread(() -> {
            // Removes rows from an earlier call so that a repeated load does not duplicate the
            // list.
            plans.removeAllViews();
            for (NutritionProgramModel plan : list) {
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_nutrition_row, plans, false);
                // The row text is the plan name, a middle dot, then the week count formatted with
                // the translated weeks pattern.
                row.setText(String.format("%s · %s", plan.getName(), String.format(translations.getmNutritionProgramWeeks(), plan.getNumberOfWeeks())));
                row.setOnClickListener(v -> ((MainActivity) requireActivity()).show(NutritionWelcomeScreen.newInstance(plan.getId())));
                plans.addView(row);
            }
        });
    }

    /**
     * This screen only shows the list, so a single plan and activation are left unhandled here.
     */
    @Override
    public void showPlan(NutritionProgramModel plan) {
    }

    @Override
    public void onPlanActivated() {
    }

    @Override
    public void showError(String message) {
        requireActivity().runOnUiThread(() -> error.setText(message));
    }
}
