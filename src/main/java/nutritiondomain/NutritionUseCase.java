package nutritiondomain;

import nutritionapi.NutritionPresenter;
import nutritiontask.NutritionProgramTaskPresenter;

/**
 * Sends the task requests through the nutrition API, which answers the screen with the day's tasks.
 */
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
