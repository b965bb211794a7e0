/*
 * Card fragment that shows one meal as a task entry and reacts to taps. It reads a MealModel, a
 * task uid, an interactive flag and a program id from its arguments, then fills the card with
 * margins, image, group name, duration and calories. An interactive tap opens MealDetailsActivity
 * through an activity-result launcher, and a RESULT_OK answer is reported to the host through
 * TaskCallbacks. A non-interactive tap only reports that it happened. Callbacks come either from
 * the constructor or, if null when the view is created, from the hosting activity.
 */
package meal.task;

import base.BaseFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.leanondigital.ibxrunning.R;

import databinding.MealTaskItemBinding;

import taskcallbacks.TaskCallbacks;

import us.obvetra.app.home.api.models.response.MealModel;
import us.obvetra.app.meal.api.models.response.MealGroupModel;
import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

public class MealTaskFragment extends BaseFragment {

    private MealTaskItemBinding binding;

    private MealModel meal;
    private String taskUid;
    private boolean interactive;
    private int programId;
    /**
     * Registered in a field initializer, so it exists at construction time, before the fragment is
     * created, as AndroidX requires for result launchers.
     */
    private ActivityResultLauncher<Intent> detailsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onDetailsResult);
    private TaskCallbacks callbacks;



    //constructor
    public MealTaskFragment() {
    }

    /**
     * Used when the caller supplies callbacks; the no-argument constructor leaves them null until
     * onCreateView fills them.
     */
    public MealTaskFragment(TaskCallbacks callbacks) {
        this.callbacks = callbacks;
    }


    //metodos Android
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MealTaskItemBinding.inflate(inflater, container, false);
        // Re-created by the system through the no-argument constructor, it reports to its activity.
        if(callbacks == null)
            callbacks = new TaskCallbacks((TaskCallbacks.Host) requireActivity());
        readArguments();
        return binding.getRoot();
    }

    //util
    private void readArguments() {
        // With no arguments bundle at all, handleMissingArguments() runs and nothing is bound.
        if(getArguments() == null) {
            handleMissingArguments();
            return;
        }

        // If either the meal or the task uid is absent, the method returns without binding, so no
        // click listener is set and the card stays blank.
        if(
                getArguments().getParcelable("mealModel") == null
                || getArguments().getString("taskUid") == null
        ) {
            return;
        }

        meal = getArguments().getParcelable("mealModel");
        taskUid = getArguments().getString("taskUid");
        // Absent keys fall back to false and 0, so a meal passed without these flags opens nothing
        // and only reports non-interactive clicks.
        interactive = getArguments().getBoolean("nutritionTaskIsInteractive");
        programId = getArguments().getInt("nutritionProgramId");
        bindMeal();
    }

    private void onDetailsResult(ActivityResult result) {
        // Cancelled or other result codes are ignored; only RESULT_OK tells the host to react.
        if(result.getResultCode() == Activity.RESULT_OK)
            callbacks.host.onMealDetailsResult();
    }

    private void bindMeal() {
        // The click listener is attached only here, so a card whose arguments were incomplete
        // never responds to taps.
        binding.getRoot().setOnClickListener(cardClickListener);
        ((ViewGroup.MarginLayoutParams) binding.mealCard.getLayoutParams()).setMargins(
                (int) getResources().getDimension(R.dimen.home_meal_card_left_and_right_margin),
                0,
                (int) getResources().getDimension(R.dimen.home_meal_card_left_and_right_margin),
                0
        );
        // The margin params were changed in place, so a new layout pass is requested for them to
        // take effect.
        binding.mealCard.requestLayout();
        binding.setMeal(meal);

        Glide
                .with(binding.getRoot())
                .load(meal.getImageUrl())
                .into(binding.mealImage);

        // Only the last group's name stays visible
        if(meal.getMealGroupModels() != null) {
            for(MealGroupModel mealGroupModel : meal.getMealGroupModels())
                binding.mealGroup.setText(mealGroupModel.getName());
        } else {
            // The single mealGroup text is used only when the group list is null; an empty list
            // leaves the label unchanged.
            binding.mealGroup.setText(meal.getMealGroup());
        }

        // Value and label are joined with one space; for example, "25" and "min" give "25 min".
        binding.duration.setText(String.format("%s %s", meal.getPreparationTimeInMinutesText(), translations.getmTaskItemFragmentDuration()));
        binding.calories.setText(String.format("%s %s", meal.getNumberOfCaloriesText(), translations.getmTaskItemFragmentCalories()));
    }

    //listener
    View.OnClickListener cardClickListener = view -> {
        // The interactive flag read from the arguments decides whether the tap opens details or
        // only informs the host.
        if(interactive) {
            Intent intent = new Intent(requireContext(), MealDetailsActivity.class);

            intent.putExtra("mealId", meal.getId());
            intent.putExtra("taskUid", taskUid);
            intent.putExtra("nutritionProgramId", programId);
            // Launching through the registered launcher routes the activity's result back to
            // onDetailsResult.
            detailsLauncher.launch(intent);
        } else {
            callbacks.host.onNonInteractiveMealClick();
        }
    };
}
