/*
 * Collects fitness samples in six categories, serialized together as one request body: steps,
 * energy, weight, height, heart rate and calories intake. Callers append with the add methods,
 * check isUpdateData to see whether anything was collected, and call emptyList to reuse the
 * instance for the next batch. The lists are final and created up front, so an unused category
 * serializes as an empty array.
 */
package us.obvetra.app.profile.api.models.postModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FitnessDataPostModel {

    @SerializedName("steps")
    private final List<FitnessItemDataPostModel> steps = new ArrayList<>();

    @SerializedName("energy")
    private final List<FitnessItemDataPostModel> energy = new ArrayList<>();

    @SerializedName("weight")
    private final List<FitnessItemDataPostModel> weight = new ArrayList<>();

    @SerializedName("height")
    private final List<FitnessItemDataPostModel> height = new ArrayList<>();

    @SerializedName("heart_rate")
    private final List<FitnessItemDataPostModel> heartRate = new ArrayList<>();

    @SerializedName("calories_intake")
    private final List<FitnessItemDataPostModel> caloriesIntake = new ArrayList<>();

    /**
     * addAll appends without removing duplicates, so adding the same items twice sends them twice.
     * A null argument throws NullPointerException. The other add methods behave the same way for
     * their own lists.
     */
    public void addSteps(List<FitnessItemDataPostModel> items) {
        steps.addAll(items);
    }

    public void addEnergy(List<FitnessItemDataPostModel> items) {
        energy.addAll(items);
    }

    public void addWeight(List<FitnessItemDataPostModel> items) {
        weight.addAll(items);
    }

    public void addHeight(List<FitnessItemDataPostModel> items) {
        height.addAll(items);
    }

    public void addHeartRate(List<FitnessItemDataPostModel> items) {
        heartRate.addAll(items);
    }

    public void addCaloriesIntake(List<FitnessItemDataPostModel> items) {
        caloriesIntake.addAll(items);
    }

    /**
     * True when any one category holds an item. For example, a single heart-rate sample and
     * nothing else gives true.
     */
    public boolean isUpdateData() {
        return !(steps.isEmpty() && energy.isEmpty() && weight.isEmpty() && height.isEmpty()
                && heartRate.isEmpty() && caloriesIntake.isEmpty());
    }

    /**
     * Clears the contents but keeps the same list objects, so the instance stays usable for the
     * next batch.
     */
    public void emptyList() {
        steps.clear();
        energy.clear();
        weight.clear();
        height.clear();
        heartRate.clear();
        caloriesIntake.clear();
    }
}
