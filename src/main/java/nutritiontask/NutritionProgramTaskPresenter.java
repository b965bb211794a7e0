/*
 * Actions of the nutrition task screen: load a day's tasks, or check or uncheck one.
 */
package nutritiontask;

public interface NutritionProgramTaskPresenter {

    void loadTasks(int nutritionProgramId, int week, int day);

    void setTaskChecked(String taskUid, boolean checked);
}
