/*
 * Fills a carousel page with a nutrition program's name and its week count, formatted into the
 * translated weeks text. A tap asks the hosting MainActivity to show the program's welcome screen
 * for its id.
 */
package pages;

import android.view.View;
import android.widget.TextView;

import nutritionplans.NutritionWelcomeScreen;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramModel;

public class NutritionProgramFragment extends PageFragment<NutritionProgramModel> {

    public NutritionProgramFragment() {
        super("nutritionModel");
    }

    @Override
    void show(NutritionProgramModel program, TextView name, TextView text, View page) {
        name.setText(program.getName());
        text.setText(String.format(translations.getmNutritionProgramWeeks(), program.getNumberOfWeeks()));
        // The cast expects a MainActivity host; under any other activity the tap throws
        // ClassCastException.
        page.setOnClickListener(v -> ((MainActivity) requireActivity()).show(NutritionWelcomeScreen.newInstance(program.getId())));
    }
}
