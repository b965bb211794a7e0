package nutritiondata;

import nutrition.NutritionView;

/**
 * The nutrition screen that the nutrition module is built for; its presenter gets the answers.
 */
public interface NutritionLocalSource extends NutritionView {
}
