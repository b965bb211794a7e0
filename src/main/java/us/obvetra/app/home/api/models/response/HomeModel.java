/*
 * Gson binding for the home response: eight lists, each under its own JSON key, exposed through
 * plain getters. HomeFragment reads every one of them to fill one carousel each, and gives only
 * the two activated lists a placeholder page when they are empty.
 */
package us.obvetra.app.home.api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import us.obvetra.app.event.api.models.response.LiveEventModel;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;
import us.obvetra.app.singleWorkout.api.models.response.WorkoutModel;

/**
 * The home screen's lists.
 */
public class HomeModel {

    /**
     * When this list is empty, HomeFragment adds a placeholder page instead of leaving the
     * carousel blank.
     */
    @SerializedName("activated_programs")
    private List<HomeActivatedProgramModel> activatedPrograms;

    /**
     * Follows the same placeholder rule as activatedPrograms.
     */
    @SerializedName("activated_nutrition_programs")
    private List<HomeActivatedNutritionProgramModel> activatedNutritionPrograms;

    /**
     * Typed as HomeInsightModel, so Gson builds that subclass of InsightModel for each element.
     */
    @SerializedName("insights")
    private List<HomeInsightModel> insights;

    /**
     * Home's own MealModel, which is Parcelable and carries its own list of meal groups.
     */
    @SerializedName("meals")
    private List<MealModel> meals;

    @SerializedName("live_events")
    private List<LiveEventModel> liveEvents;

    /**
     * All nutrition programs, kept apart from the activated ones above.
     */
    @SerializedName("nutrition_programs")
    private List<NutritionProgramModel> nutritionPrograms;

    /**
     * All programs, kept apart from activatedPrograms and shown in their own carousel.
     */
    @SerializedName("programs")
    private List<ProgramModel> programs;

    @SerializedName("workouts")
    private List<WorkoutModel> workouts;

    public List<HomeActivatedProgramModel> getActivatedPrograms() {
        return activatedPrograms;
    }

    public List<HomeActivatedNutritionProgramModel> getActivatedNutritionPrograms() {
        return activatedNutritionPrograms;
    }

    public List<HomeInsightModel> getInsights() {
        return insights;
    }

    public List<MealModel> getMeals() {
        return meals;
    }

    public List<LiveEventModel> getLiveEvents() {
        return liveEvents;
    }

    public List<NutritionProgramModel> getNutritionPrograms() {
        return nutritionPrograms;
    }

    public List<ProgramModel> getPrograms() {
        return programs;
    }

    public List<WorkoutModel> getWorkouts() {
        return workouts;
    }
}
