/*
 * Lists a nutrition program's tasks for one week and day. onCreate reads the ids and
 * Dagger-injects the presenter, and bindView asks the presenter for tasks. Results arrive in
 * showTasks or showError. Each task becomes a checkbox row, and a task with a meal also gets a
 * MealTaskFragment inside that row. Meal cards call back through TaskCallbacks: returning from
 * meal details reloads the whole list, and tapping a non-interactive meal shows a notice.
 */
package us.obvetra.app.nutritionTask.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.di.module.ActivityModule;
import app.nutrition.di.DaggerNutritionComponent;
import base.AppState;
import meal.task.MealTaskFragment;
import nutritiondomain.NutritionRepository;
import nutritionmodule.NutritionModule;
import nutritiontask.NutritionProgramTaskPresenter;
import taskcallbacks.TaskCallbacks;
import us.obvetra.app.MainApplication;
import us.obvetra.app.nutritionTask.api.models.response.NutritionTaskModel;

public class NutritionProgramTaskActivity extends AppState implements NutritionRepository, TaskCallbacks.Host {

    /**
     * Public so Dagger can inject it. inject(this) in onCreate fills it, so it is set before
     * bindView uses it.
     */
    public NutritionProgramTaskPresenter presenter;

    private int programId;
    private int week;
    private int day;

    private LinearLayout tasks;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_program_task);
        programId = getIntent().getIntExtra("nutritionProgramId", 0);
        // Week and day default to 1 when the extras are missing, while the program id defaults to
        // 0.
        week = getIntent().getIntExtra("week", 1);
        day = getIntent().getIntExtra("day", 1);
        DaggerNutritionComponent.builder()
                .setNutritionModule(new NutritionModule(this))
                .setAppModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void bindView() {
        tasks = findViewById(R.id.nutrition_task_list);
        message = findViewById(R.id.nutrition_task_message);
        ((TextView) findViewById(R.id.nutrition_task_day)).setText(String.format(MainApplication.getTranslateModel().getmNutritionWeekDay(), week, day));
        presenter.loadTasks(programId, week, day);
    }

    @Override
    public void showTasks(List<NutritionTaskModel> list) {
        // Clears any earlier error or notice before drawing the new list.
        runOnUiThread(() -> {
            message.setText("");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Every fragment the manager holds is removed, not only meal cards. This happens in
            // the same transaction that adds the new cards, so old cards go before new ones
            // appear.
            for (Fragment card : getSupportFragmentManager().getFragments()) {
                transaction.remove(card);
            }
            tasks.removeAllViews();
            for (NutritionTaskModel task : list) {
                View row = getLayoutInflater().inflate(R.layout.item_nutrition_task, tasks, false);
                CheckBox check = row.findViewById(R.id.nutrition_task_check);
                check.setText(task.getTitle());
                check.setChecked(task.isChecked());
                check.setEnabled(task.isInteractive());
                // The box has already toggled when the click listener runs, so the presenter
                // receives the new state.
                check.setOnClickListener(v -> presenter.setTaskChecked(task.getUid(), check.isChecked()));
                // The row is attached before its card is added, so the container view exists when
                // the transaction runs.
                tasks.addView(row);
                if (task.getMeal() != null) {
                    View meal = row.findViewById(R.id.nutrition_task_meal);
                    // Every inflated row has the same container id, so each one gets a fresh
                    // generated id. Without that, every card would go into whichever matching
                    // container is found first.
                    meal.setId(View.generateViewId());
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("mealModel", task.getMeal());
                    arguments.putString("taskUid", task.getUid());
                    arguments.putBoolean("nutritionTaskIsInteractive", task.isInteractive());
                    arguments.putInt("nutritionProgramId", programId);
                    MealTaskFragment card = new MealTaskFragment(new TaskCallbacks(this));
                    card.setArguments(arguments);
                    transaction.add(meal.getId(), card);
                }
            }
            // commitNow applies the removals and additions at once, before this runnable returns.
            transaction.commitNow();
        });
    }

    @Override
    public void showError(String error) {
        runOnUiThread(() -> message.setText(error));
    }

    @Override
    public void onMealDetailsResult() {
        // Fetches the same week and day again, so checks or meal changes made in the details
        // screen are shown.
        presenter.loadTasks(programId, week, day);
    }

    @Override
    public void onNonInteractiveMealClick() {
        // Unlike the other callbacks, this one writes to the view directly, so it must be called
        // on the main thread.
        message.setText(MainApplication.getTranslateModel().getmNutritionTaskNotAvailable());
    }
}
