/*
 * Builds the home screen from one HomeModel, fetched when the view is created. onCreateView starts
 * the fetch with HomeClient and returns the view at once. The success callback posts show onto the
 * view, and the failure callback posts showMessage. show fills each ViewPager2 with its own
 * adapter, fed with one list from the model.
 */
package us.obvetra.app.home.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.leanondigital.ibxrunning.R;

import adapters.ActivatedNutritionProgramAdapter;
import adapters.ActivatedProgramAdapter;
import adapters.InsightAdapter;
import adapters.LiveEventAdapter;
import adapters.MealAdapter;
import adapters.NutritionProgramAdapter;
import adapters.ProgramAdapter;
import adapters.WorkoutAdapter;
import app.di.module.NetworkModule;
import app.home.network.HomeClient;
import base.BaseFragment;
import us.obvetra.app.home.api.models.response.HomeModel;

/**
 * The home screen: a carousel each of the activated programs, the activated nutrition program,
 * today's meals, the insights, today's live events, the workouts, the programs and the nutrition
 * programs.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        FragmentActivity activity = requireActivity();
        // Both callbacks go through view.post, so the adapters and messages are set on the main
        // thread even if the reply comes from another thread.
        new HomeClient(activity, new NetworkModule()).fetchHome((HomeModel home) -> view.post(() -> show(activity, view, home)),
                message -> view.post(() -> showMessage(message)));
        return view;
    }

    /**
     * The two activated lists get a placeholder page when empty, added before the real pages; the
     * other six carousels simply have no pages when their list is empty.
     */
    private void show(FragmentActivity activity, View view, HomeModel home) {
        ActivatedProgramAdapter programs = new ActivatedProgramAdapter(activity);
        // Example: no activated programs gives one empty page, while two activated programs give
        // two pages and no placeholder.
        if (home.getActivatedPrograms().isEmpty()) {
            programs.addEmptyPage();
        }
        programs.addPages(home.getActivatedPrograms());
        setAdapter(view, R.id.home_activated_programs, programs);
        ActivatedNutritionProgramAdapter nutritionPrograms = new ActivatedNutritionProgramAdapter(activity);
        if (home.getActivatedNutritionPrograms().isEmpty()) {
            nutritionPrograms.addEmptyPage();
        }
        nutritionPrograms.addPages(home.getActivatedNutritionPrograms());
        setAdapter(view, R.id.home_activated_nutrition_programs, nutritionPrograms);
        MealAdapter meals = new MealAdapter(activity);
        meals.addPages(home.getMeals());
        setAdapter(view, R.id.home_meals, meals);
        InsightAdapter insights = new InsightAdapter(activity);
        insights.addPages(home.getInsights());
        setAdapter(view, R.id.home_insights, insights);
        // Only the live events adapter is also given this fragment.
        LiveEventAdapter liveEvents = new LiveEventAdapter(activity, this);
        liveEvents.addPages(home.getLiveEvents());
        setAdapter(view, R.id.home_live_events, liveEvents);
        WorkoutAdapter workouts = new WorkoutAdapter(activity);
        workouts.addPages(home.getWorkouts());
        setAdapter(view, R.id.home_workouts, workouts);
        ProgramAdapter allPrograms = new ProgramAdapter(activity);
        allPrograms.addPages(home.getPrograms());
        setAdapter(view, R.id.home_programs, allPrograms);
        NutritionProgramAdapter allNutritionPrograms = new NutritionProgramAdapter(activity);
        allNutritionPrograms.addPages(home.getNutritionPrograms());
        setAdapter(view, R.id.home_nutrition_programs, allNutritionPrograms);
    }

    /**
     * pagerId must name a ViewPager2 inside view, or the cast fails.
     */
    private static void setAdapter(View view, int pagerId, RecyclerView.Adapter<?> adapter) {
        ((ViewPager2) view.findViewById(pagerId)).setAdapter(adapter);
    }
}
