/*
 * Loads the active nutrition program and moves its selected page, week or day.
 */
package nutritiondata;

import nutrition.NutritionActions;

public interface NutritionInteractor {

    void setCallback(NutritionActions callback);

    void loadProgram();

    void setPage(int page);

    void setWeek(int week);

    void setDay(int day);
}
