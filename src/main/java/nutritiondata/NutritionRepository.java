/*
 * Adds deactivating the active program and resetting its progress.
 */
package nutritiondata;

public interface NutritionRepository extends NutritionInteractor {

    void deactivate();

    void resetProgress();
}
