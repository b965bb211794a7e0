package nutritiondata;

/**
 * The activated nutrition program's data: paging through it, and deactivating it or resetting its
 * progress, after which the program is loaded again.
 */
public interface NutritionRepository extends NutritionInteractor {

    void deactivate();

    void resetProgress();
}
