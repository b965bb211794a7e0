/*
 * Fragment that shows a nutrition summary: total calories against the target, total macros, one
 * tappable row per item, and the macros of one selected item. It gets a NutritionView handler by
 * injection, asks it to select item 0 at creation, and passes row taps and the remove button on to
 * it. The handler answers through the NutritionDisplay callbacks. Each callback moves to the UI
 * thread. showNutrition rebuilds every view from the model and keeps its item list in items, which
 * the remove button and hideProgress read later.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import alderio.ResponseComponent;
import app.di.module.ActivityModule;
import app.nutrition.bridge.NutritionDisplay;
import app.nutrition.bridge.NutritionView;
import base.BaseFragment;
import featuremodules.ResponseModule;
import us.obvetra.app.nutrition.api.models.response.NutritionModel;

/** The nutrition summary: what was eaten against the daily target. */
public class Response extends BaseFragment implements NutritionDisplay {

    NutritionView handler;

    /**
     * Null until the first showNutrition call; after that it is the item list of the latest model
     * shown.
     */
    private List<NutritionModel> items;

    private TextView calories;
    private TextView macros;
    private LinearLayout itemList;
    private TextView selected;
    private View remove;
    private View loading;
    private TextView error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nutrition_summary, container, false);
        calories = view.findViewById(R.id.nutrition_summary_calories);
        macros = view.findViewById(R.id.nutrition_summary_macros);
        itemList = view.findViewById(R.id.nutrition_summary_items);
        selected = view.findViewById(R.id.nutrition_summary_selected);
        remove = view.findViewById(R.id.nutrition_summary_remove);
        loading = view.findViewById(R.id.nutrition_summary_loading);
        error = view.findViewById(R.id.nutrition_summary_error);
        ResponseComponent.builder()
                .setResponseModule(new ResponseModule(this))
                .setAppModule(new ActivityModule(requireContext()))
                .build()
                .inject(this);
        // Always targets the last item: with three items shown, the index passed is 2.
        remove.setOnClickListener(v -> handler.onItemRemoved(items.size() - 1));
        handler.onItemSelected(0);
        return view;
    }

    @Override
    public void showNutrition(NutritionModel nutrition) {
        requireActivity().runOnUiThread(() -> {
            items = nutrition.getItems();
            error.setText("");
            // The translated template gets the eaten calories first and the target second.
            calories.setText(String.format(translations.getmNutritionSummaryCalories(), nutrition.getCalories(), nutrition.getCaloriesTarget()));
            macros.setText(macros(nutrition));
            itemList.removeAllViews();
            // Rows are built fresh on every update, and each row's click captures its own index,
            // so tapping the third row calls onItemSelected(2).
            for (int i = 0; i < items.size(); i++) {
                int position = i;
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_nutrition_row, itemList, false);
                row.setText(String.format("%s · %d %s", items.get(i).getName(), items.get(i).getCalories(), translations.getmTaskItemFragmentCalories()));
                row.setOnClickListener(v -> handler.onItemSelected(position));
                itemList.addView(row);
            }
            // The selected line uses the model's selected index into the same items list; when
            // there are no items it is cleared instead.
            selected.setText(items.isEmpty() ? "" : items.get(nutrition.getSelectedItem()).getName() + ": " + macros(items.get(nutrition.getSelectedItem())));
            remove.setEnabled(!items.isEmpty());
        });
    }

    /**
     * Formats proteins, carbohydrates and fat through the translated macros template; it is used
     * both for the totals and for the selected item.
     */
    private String macros(NutritionModel nutrition) {
        return String.format(translations.getmNutritionSummaryMacros(), nutrition.getProteins(), nutrition.getCarbohydrates(), nutrition.getFat());
    }

    @Override
    public void showError(String message) {
        requireActivity().runOnUiThread(() -> error.setText(message));
    }

    @Override
    public void showProgress(int mode) {
        // The mode argument has no effect; any progress state shows the spinner and blocks
        // removal.
        requireActivity().runOnUiThread(() -> {
            loading.setVisibility(View.VISIBLE);
            remove.setEnabled(false);
        });
    }

    @Override
    public void hideProgress() {
        requireActivity().runOnUiThread(() -> {
            loading.setVisibility(View.GONE);
            // Removal is enabled again only if a model has been shown and it has at least one
            // item.
            remove.setEnabled(items != null && !items.isEmpty());
        });
    }
}
