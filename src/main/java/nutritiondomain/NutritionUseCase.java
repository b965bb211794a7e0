/*
 * Task presenter for the nutrition task screen: the constructor hands the screen to the API client
 * so that API results go straight to it, and each call maps onto one client request.
 */
package nutritiondomain;

import nutritionapi.NutritionPresenter;
import nutritiontask.NutritionProgramTaskPresenter;

public class NutritionUseCase implements NutritionProgramTaskPresenter {

    private final NutritionPresenter api;

    public NutritionUseCase(NutritionRepository screen, NutritionPresenter api) {
        this.api = api;
        api.setScreen(screen);
    }

    @Override
    public void loadTasks(int nutritionProgramId, int week, int day) {
        api.getTasks(nutritionProgramId, week, day);
    }

    @Override
    public void setTaskChecked(String taskUid, boolean checked) {
        if (checked) {
            api.checkTask(taskUid);
        } else {
            api.uncheckTask(taskUid);
        }
    }
}
