/*
 * Shows one meal (groups, name, calories and time, ingredient checkboxes, servings) and lets the
 * user change groceries and servings and log the meal. onCreate reads the meal id and injects
 * presenter; bindView then wires the controls and requests the meal, which arrives in showMeal.
 * Each grocery or serving change goes through presenter, and its success callback calls reload, so
 * the screen is redrawn from a freshly fetched copy. Callbacks may arrive on any thread, so each
 * one hands its UI work to runOnUiThread.
 */
package us.obvetra.app.meal.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;

import app.di.module.ActivityModule;
import app.listener.PositionClickListener;
import app.meal.MealDetailsComponent;
import app.program.di.ProgramModule;
import base.AppState;
import fitness.GoogleFitSync;
import fitness.PlayServicesChecker;
import programdata.ProgramLocalSource;
import programdata.ProgramRepository;
import us.obvetra.app.MainApplication;
import us.obvetra.app.meal.api.models.post.AddAllGroceryPostModel;
import us.obvetra.app.meal.api.models.post.GroceryNumberServingPostModel;
import us.obvetra.app.meal.api.models.post.LogMealPostModel;
import us.obvetra.app.meal.api.models.post.ToggleGroceryPostModel;
import us.obvetra.app.meal.api.models.response.IngredientModel;
import us.obvetra.app.meal.api.models.response.MealGroupModel;
import us.obvetra.app.meal.api.models.response.MealModel;
import widget.IngredientView;

public class MealDetailsActivity extends AppState implements ProgramLocalSource, PositionClickListener.ItemClickListener {

    public ProgramRepository presenter;

    private int mealId;

    /**
     * Set by showMeal. The log button, ingredient taps and the nutrition sync all read from it.
     */
    private MealModel meal;

    private TextView groups;
    private TextView name;
    private TextView info;
    private LinearLayout ingredients;
    private EditText servings;
    private View log;
    private TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_details);
        // Becomes 0 when the mealId extra is absent, and that value is still used in every
        // request.
        mealId = getIntent().getIntExtra("mealId", 0);
        MealDetailsComponent.newBuilder()
                .setMealModule(new ProgramModule(this))
                .setAppModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void bindView() {
        groups = findViewById(R.id.meal_groups);
        name = findViewById(R.id.meal_name);
        info = findViewById(R.id.meal_info);
        ingredients = findViewById(R.id.meal_ingredients);
        servings = findViewById(R.id.meal_servings);
        log = findViewById(R.id.meal_log);
        error = findViewById(R.id.meal_error);
        findViewById(R.id.meal_add_all).setOnClickListener(v -> presenter.addAllGroceries(new AddAllGroceryPostModel(mealId)));
        findViewById(R.id.meal_servings_save).setOnClickListener(v -> {
            String number = servings.getText().toString();
            // An empty field is sent as 0 servings. For text that isn't a whole number, such as
            // "2.5", Integer.parseInt throws NumberFormatException.
            presenter.setGroceryServing(new GroceryNumberServingPostModel(mealId, number.isEmpty() ? 0 : Integer.parseInt(number)));
        });
        log.setOnClickListener(v -> {
            // Disabling the button first keeps repeat taps from sending duplicate log requests.
            // showMeal and onLogMealFailed turn it back on.
            log.setEnabled(false);
            // The servings sent come from the loaded meal, not from the servings field, so an
            // unsaved edit in that field is not part of the log.
            presenter.logMeal(mealId, new LogMealPostModel(getIntent().getStringExtra("taskUid"),
                    getIntent().getIntExtra("nutritionProgramId", 0), meal.getNumberOfServings()));
        });
        presenter.getMeal(mealId);
    }

    @Override
    public void showMeal(MealModel meal) {
        runOnUiThread(() -> {
            this.meal = meal;
            List<String> names = new ArrayList<>();
            for (MealGroupModel group : meal.getMealGroups()) {
                names.add(group.getName());
            }
            // Groups named Vegan and Lunch show as "Vegan, Lunch".
            groups.setText(String.join(", ", names));
            name.setText(meal.getName());
            // For 420 calories and 25 minutes, this shows "420 <calories label> · 25 <duration
            // label>", using the translated labels.
            info.setText(String.format("%s %s · %s %s", meal.getNumberOfCalories(),
                    MainApplication.getTranslateModel().getmTaskItemFragmentCalories(),
                    meal.getPreparationTimeInMinutes(), MainApplication.getTranslateModel().getmTaskItemFragmentDuration()));
            // Clearing first stops a reload from stacking a second set of checkboxes under the old
            // ones.
            ingredients.removeAllViews();
            for (IngredientModel ingredient : meal.getIngredients()) {
                IngredientView view = new IngredientView(this, ingredient.getTitle());
                view.binding.title.setChecked(ingredient.isInGroceryList());
                // The child count before addView equals this ingredient's index, 0 for the first,
                // which onPositionClick uses to look it up in meal's ingredients.
                view.binding.title.setOnClickListener(new PositionClickListener(this, ingredients.getChildCount()));
                ingredients.addView(view);
            }
            servings.setText(String.valueOf(meal.getNumberOfServings()));
            log.setEnabled(true);
        });
    }

    @Override
    public void onPositionClick(int position, View view) {
        // After onGroceryToggled, the reload resets the checkbox to the server's value.
        presenter.toggleGrocery(new ToggleGroceryPostModel(mealId, meal.getIngredients().get(position).getId()));
    }

    @Override
    public void onGroceriesAdded() {
        runOnUiThread(this::reload);
    }

    @Override
    public void onGroceryToggled() {
        runOnUiThread(this::reload);
    }

    @Override
    public void onServingUpdated() {
        runOnUiThread(this::reload);
    }

    /**
     * Clears any earlier error so a stale message doesn't sit beside the new data.
     */
    private void reload() {
        error.setText("");
        presenter.getMeal(mealId);
    }

    @Override
    public void onLogMealSuccess() {
        runOnUiThread(() -> {
            // Writes nutrition data through GoogleFitSync only when Google Play services are
            // available. Either way, the screen then closes with RESULT_OK.
            if (PlayServicesChecker.isGooglePlayServicesAvailable(this)) {
                // Passes the first meal group's id, or 0 when the meal has no groups.
                new GoogleFitSync(this).insertNutritionData(meal, meal.getMealGroups().isEmpty() ? 0
                        : meal.getMealGroups().get(0).getId(), meal.getNumberOfServings());
            }
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onLogMealFailed() {
        // Turns the button back on so the user can try again.
        runOnUiThread(() -> log.setEnabled(true));
    }

    @Override
    public void showError(String message) {
        runOnUiThread(() -> error.setText(message));
    }
}
