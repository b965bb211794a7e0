/*
 * Presenter contract for the nutrition program screen: methods that take results or errors to
 * show, plus start, stop and loadPrograms, which NutritionProgramPresenter hands to its
 * interactor.
 */
package app.nutrition.presenter;

import java.util.List;

import us.obvetra.app.nutrition.api.models.response.NutritionProgramPaginationModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

public interface NutritionProgramView {
    void showError(String message);
    void showNutritionPrograms(NutritionProgramPaginationModel nutritionProgramModelList, boolean isClosable);
    void showPrograms(List<ProgramModel> programModelList, boolean isClosable);
    void stop();
    void start();
    void loadPrograms();
}
