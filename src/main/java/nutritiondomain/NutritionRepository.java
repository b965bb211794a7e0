package nutritiondomain;

import java.util.List;

import us.obvetra.app.nutritionTask.api.models.response.NutritionTaskModel;

/** The nutrition task screen, answered off the main thread. */
public interface NutritionRepository {

    void showTasks(List<NutritionTaskModel> tasks);

    void showError(String message);
}
