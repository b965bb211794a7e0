/*
 * Wraps one inflated meal task row. The constructor looks up the card, image, name, group,
 * duration and calorie views by id, and setMeal fills in only the name from a MealModel. Callers
 * set the other views themselves through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import us.obvetra.app.home.api.models.response.MealModel;

public class MealTaskItemBinding {

    private final View root;

    public final View mealCard;

    public final ImageView mealImage;

    public final TextView mealName;

    public final TextView mealGroup;

    public final TextView duration;

    public final TextView calories;

    private MealTaskItemBinding(View root) {
        this.root = root;
        mealCard = root.findViewById(R.id.meal_task_card);
        mealImage = root.findViewById(R.id.meal_task_image);
        mealName = root.findViewById(R.id.meal_task_name);
        mealGroup = root.findViewById(R.id.meal_task_group);
        duration = root.findViewById(R.id.meal_task_duration);
        calories = root.findViewById(R.id.meal_task_calories);
    }

    public static MealTaskItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the new row,
        // so root and the id lookups then refer to the parent.
        return new MealTaskItemBinding(inflater.inflate(R.layout.meal_task_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Touches only mealName; the image, group, duration and calories keep whatever was last set on
     * them.
     */
    public void setMeal(MealModel meal) {
        mealName.setText(meal.getName());
    }
}
