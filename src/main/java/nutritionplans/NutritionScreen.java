/*
 * Shows the active nutrition program and lets the user move between weeks and days, open the
 * selected day's tasks, reset progress or deactivate the plan. onCreateView wires a repository by
 * hand from provider factories and wraps it in a NutritionPresenter, with this screen as its view.
 * onResume loads the program. Results arrive through the NutritionLocalSource methods, which run
 * their view updates on the UI thread and keep the last program for the click handlers. Reset and
 * deactivate go straight to the repository, bypassing the presenter.
 */
package nutritionplans;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.nutrition.plan.LocalSourceFactory;
import app.nutrition.plan.LocalSourceProviderFactory;
import app.nutrition.plan.NutritionModule;
import app.nutrition.plan.RemoteSourceProviderFactory;
import app.ui.dialog.DeactivatePlanDialogFragment;
import app.ui.dialog.ResetProgressDialogFragment;
import base.BaseFragment;
import nutrition.NutritionActions;
import nutrition.NutritionPresenter;
import nutritiondata.NutritionLocalSource;
import nutritiondata.NutritionRepository;
import us.obvetra.app.nutrition.api.models.response.activated.ActivatedNutritionProgramModel;
import us.obvetra.app.nutritionTask.ui.activities.NutritionProgramTaskActivity;

/** The active nutrition plan: its progress and a day's tasks. */
public class NutritionScreen extends BaseFragment implements NutritionLocalSource {

    private NutritionRepository repository;

    private NutritionActions presenter;

    /**
     * The last program shown; the navigation and task listeners read week, day and ids from it,
     * and showEmptyState sets it back to null.
     */
    private ActivatedNutritionProgramModel program;

    private View loading;
    private TextView empty;
    private View content;
    private TextView name;
    private TextView progress;
    private TextView week;
    private TextView day;
    private TextView error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nutrition, container, false);
        loading = view.findViewById(R.id.nutrition_loading);
        empty = view.findViewById(R.id.nutrition_empty);
        content = view.findViewById(R.id.nutrition_content);
        name = view.findViewById(R.id.nutrition_name);
        progress = view.findViewById(R.id.nutrition_progress);
        week = view.findViewById(R.id.nutrition_week);
        day = view.findViewById(R.id.nutrition_day);
        error = view.findViewById(R.id.nutrition_error);
        // A single NetworkModule feeds Gson, the OkHttp client and the request builder, and
        // ApiConfig comes from an ActivityModule over this context; a new graph is built on each
        // onCreateView.
        NetworkModule network = new NetworkModule();
        NutritionModule module = new NutritionModule(this);
        // get() on the outer provider yields the repository that the presenter and the reset and
        // deactivate actions both use.
        repository = LocalSourceProviderFactory.create(module, LocalSourceFactory.create(module),
                RemoteSourceProviderFactory.create(module, GsonModule.provideGson(network), OkHttpModule.provideOkHttpClient(network),
                        RequestBuilderModule.provideRequestBuilder(network), ContextModule.provideApiConfig(new ActivityModule(requireContext())))).get();
        presenter = new NutritionPresenter(this, repository);
        // Only computes week − 1 from the program on screen; no bounds are checked here.
        view.findViewById(R.id.nutrition_week_previous).setOnClickListener(v -> presenter.setWeek(program.getWeek() - 1));
        view.findViewById(R.id.nutrition_week_next).setOnClickListener(v -> presenter.setWeek(program.getWeek() + 1));
        view.findViewById(R.id.nutrition_day_previous).setOnClickListener(v -> presenter.setDay(program.getDay() - 1));
        view.findViewById(R.id.nutrition_day_next).setOnClickListener(v -> presenter.setDay(program.getDay() + 1));
        // Jumps to the page the model reports as current, which brings the selection back to
        // today.
        view.findViewById(R.id.nutrition_today).setOnClickListener(v -> presenter.setPage(program.getCurrentPage()));
        // Passes the selected week and day, which may differ from the program's current day, to
        // the task activity.
        view.findViewById(R.id.nutrition_tasks).setOnClickListener(v -> startActivity(new Intent(requireContext(), NutritionProgramTaskActivity.class)
                .putExtra("nutritionProgramId", program.getNutritionProgramId())
                .putExtra("week", program.getWeek())
                .putExtra("day", program.getDay())));
        view.findViewById(R.id.nutrition_reset).setOnClickListener(v -> {
            ResetProgressDialogFragment dialog = new ResetProgressDialogFragment();
            // The dialog receives this fragment as its target.
            dialog.setTargetFragment(this);
            dialog.show(getParentFragmentManager(), ResetProgressDialogFragment.class.getSimpleName());
        });
        view.findViewById(R.id.nutrition_deactivate).setOnClickListener(v -> new DeactivatePlanDialogFragment(this)
                .show(getParentFragmentManager(), DeactivatePlanDialogFragment.class.getSimpleName()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the task activity reloads the progress.
        presenter.loadProgram();
    }

    public void deactivateNutritionPlan() {
        // With NutritionRepositoryImpl, a successful deactivation makes the remote source fetch
        // the program again, and that result comes back through the repository's callback.
        repository.deactivate();
    }

    public void resetNutritionProgress() {
        repository.resetProgress();
    }

    @Override
    public void showProgram(ActivatedNutritionProgramModel model) {
        // Responses arrive on OkHttp's thread, so all view changes are posted to the UI thread;
        // program is assigned there too, on the thread where the click listeners read it.
        requireActivity().runOnUiThread(() -> {
            program = model;
            loading.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            // Clears any earlier error once a program is shown.
            error.setText("");
            name.setText(model.getName());
            progress.setText(String.format(translations.getmNutritionProgress(), model.getProgress()));
            week.setText(String.format(translations.getmNutritionWeek(), model.getWeek(), model.getNumberOfWeeks()));
            day.setText(String.format(translations.getmNutritionDay(), model.getDay()));
        });
    }

    @Override
    public void showLoading() {
        // Only shows the spinner; the next result or error hides it again.
        requireActivity().runOnUiThread(() -> loading.setVisibility(View.VISIBLE));
    }

    @Override
    public void showError(String message) {
        requireActivity().runOnUiThread(() -> {
            // The content and empty views stay as they were, so an error after a load leaves the
            // last program visible.
            loading.setVisibility(View.GONE);
            error.setText(message);
        });
    }

    @Override
    public void showEmptyState() {
        requireActivity().runOnUiThread(() -> {
            // Cleared so that stale week and day values are not used by the listeners.
            program = null;
            loading.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            error.setText("");
            empty.setText(translations.getmNutritionEmpty());
        });
    }
}
