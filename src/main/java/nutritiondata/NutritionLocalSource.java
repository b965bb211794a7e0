package nutritiondata;

import nutrition.NutritionView;

/** The nutrition screen, which its presenter answers. */
public interface NutritionLocalSource extends NutritionView {
}
