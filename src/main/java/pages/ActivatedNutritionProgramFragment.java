/*
 * Home page card for the active nutrition program. With no program it shows only the translated
 * empty text and sets no click handler. Otherwise it shows the name and the formatted progress,
 * and a tap opens NutritionScreen in MainActivity.
 */
package pages;

import android.view.View;
import android.widget.TextView;

import nutritionplans.NutritionScreen;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.home.api.models.response.HomeActivatedNutritionProgramModel;

public class ActivatedNutritionProgramFragment extends PageFragment<HomeActivatedNutritionProgramModel> {

    public ActivatedNutritionProgramFragment() {
        super("activatedNutritionProgramModel");
    }

    @Override
    void show(HomeActivatedNutritionProgramModel program, TextView name, TextView text, View page) {
        if (program.isEmpty()) {
            name.setText(translations.getmNutritionEmpty());
            return;
        }
        name.setText(program.getName());
        text.setText(String.format(translations.getmNutritionProgress(), program.getProgress()));
        page.setOnClickListener(v -> ((MainActivity) requireActivity()).show(new NutritionScreen()));
    }
}
