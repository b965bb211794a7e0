package nutritiondata;

import nutrition.NutritionActions;

/**
 * Loads the activated nutrition program and moves through its weeks and days, answering the
 * presenter that registered with setCallback.
 */
public interface NutritionInteractor {

    void setCallback(NutritionActions callback);

    void loadProgram();

    /** Shows the program's day at the page: its days counted from the first one, from 0. */
    void setPage(int page);

    void setWeek(int week);

    void setDay(int day);
}
