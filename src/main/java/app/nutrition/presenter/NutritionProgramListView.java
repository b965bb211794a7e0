/*
 * Display callbacks for a program list screen: nutrition programs or general programs, each shown
 * with a closable flag, and an error message.
 */
package app.nutrition.presenter;

import java.util.List;

import us.obvetra.app.nutrition.api.models.response.NutritionProgramModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

public interface NutritionProgramListView {
    void showNutritionPrograms(List<NutritionProgramModel> nutritionProgramModelList, boolean isClosable);
    void showError(String message);
    void showPrograms(List<ProgramModel> programModelList, boolean isClosable);
}
