package nutritiontask;

/**
 * Loads a nutrition program's tasks of one day, and checks or unchecks one of them.
 */
public interface NutritionProgramTaskPresenter {

    void loadTasks(int nutritionProgramId, int week, int day);

    void setTaskChecked(String taskUid, boolean checked);
}
