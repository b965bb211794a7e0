/*
 * Relays between a nutrition screen and NutritionRepository. The constructor registers the
 * presenter as the repository's listener, so data, errors and progress changes come back to the
 * display. Item selection, item removal and cancel go to the repository unchanged.
 */
package app.nutrition.bridge;

import us.obvetra.app.nutrition.api.models.response.NutritionModel;

import repository.NutritionRepository;

public class NutritionPresenter implements NutritionView {

    private NutritionDisplay view;
    private NutritionRepository dataSource;

    public NutritionPresenter(NutritionDisplay view, NutritionRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.dataSource.setListener(this);
    }


    @Override
    public void showNutrition(NutritionModel nutritionModel) {
        view.showNutrition(nutritionModel);
    }

    @Override
    public void onItemSelected(int selectedItem) {
        dataSource.selectItem(selectedItem);
    }

    @Override
    public void onItemRemoved(int remainingItemsCount) {
        // The count is forwarded as is to removeItem; nothing is computed here.
        dataSource.removeItem(remainingItemsCount);
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void showProgress(int mode) {
        view.showProgress(mode);
    }

    @Override
    public void cancel() {
        dataSource.cancel();
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }
}
