/*
 * Menu screen whose rows each open another screen. Most rows go through MainActivity.show, so the
 * screen replaces the main container and joins its back stack. The groceries row starts a separate
 * activity instead. Every tap builds a new fragment instance.
 */
package us.obvetra.app.core.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.leanondigital.ibxrunning.R;

import base.BaseFragment;
import screens.ApiRequest;
import screens.Event;
import ui.NotificationsFragment;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.upgrade.ui.fragments.UpgradeFragment;
import us.obvetra.app.grocery.ui.activities.GroceryListActivity;
import us.obvetra.app.meal.ui.fragments.MealSearchFragment;
import completion.ProfileFragment;
import completion.WorkoutFragment;
import us.obvetra.app.exercise.ui.fragments.ExerciseLibraryFragment;
import us.obvetra.app.event.ui.fragments.LiveEventCalendarFragment;
import us.obvetra.app.resources.ui.fragments.ResourcesFragment;
import us.obvetra.app.schedule.ui.fragments.ActivitiesFragment;
import us.obvetra.app.schedule.ui.fragments.ScheduleFragment;
import nutrition.NutritionFragment;
import screens.Response;
import us.obvetra.app.profile.ui.fragments.AccountFragment;
import us.obvetra.app.profile.ui.fragments.TailorMadeFragment;

public class MoreFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // The cast needs this fragment to be hosted by MainActivity; any other host throws
        // ClassCastException when the view is created.
        MainActivity activity = (MainActivity) requireActivity();
        view.findViewById(R.id.more_pins).setOnClickListener(v -> activity.show(new ApiRequest()));
        view.findViewById(R.id.more_notifications).setOnClickListener(v -> activity.show(new NotificationsFragment()));
        view.findViewById(R.id.more_log_out).setOnClickListener(v -> activity.show(new Event()));
        view.findViewById(R.id.more_upgrade).setOnClickListener(v -> activity.show(new UpgradeFragment()));
        view.findViewById(R.id.more_meals).setOnClickListener(v -> activity.show(new MealSearchFragment()));
        // Launched as its own activity, so it sits above MainActivity rather than inside the
        // container.
        view.findViewById(R.id.more_groceries).setOnClickListener(v -> startActivity(new Intent(activity, GroceryListActivity.class)));
        view.findViewById(R.id.more_exercises).setOnClickListener(v -> activity.show(new ExerciseLibraryFragment()));
        view.findViewById(R.id.more_workouts).setOnClickListener(v -> activity.show(new ProfileFragment()));
        view.findViewById(R.id.more_program_progress).setOnClickListener(v -> activity.show(new WorkoutFragment()));
        view.findViewById(R.id.more_live_events).setOnClickListener(v -> activity.show(new LiveEventCalendarFragment()));
        view.findViewById(R.id.more_resources).setOnClickListener(v -> activity.show(new ResourcesFragment()));
        view.findViewById(R.id.more_schedule).setOnClickListener(v -> activity.show(new ScheduleFragment()));
        view.findViewById(R.id.more_activities).setOnClickListener(v -> activity.show(new ActivitiesFragment()));
        view.findViewById(R.id.more_nutrition_plans).setOnClickListener(v -> activity.show(new NutritionFragment()));
        view.findViewById(R.id.more_nutrition_summary).setOnClickListener(v -> activity.show(new Response()));
        // Fully qualified because another class named ProfileFragment is imported from a different
        // package.
        view.findViewById(R.id.more_profile).setOnClickListener(v -> activity.show(new us.obvetra.app.profile.ui.fragments.ProfileFragment()));
        view.findViewById(R.id.more_account).setOnClickListener(v -> activity.show(new AccountFragment()));
        view.findViewById(R.id.more_tailor_made).setOnClickListener(v -> activity.show(new TailorMadeFragment()));
        return view;
    }
}
