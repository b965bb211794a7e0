/*
 * Searches meals by text, group filters and a favorite flag, shows results page by page, and
 * toggles favorites. onCreateView builds a MealRequest, registers itself as its view and asks for
 * the filter groups. showFilterMeals then creates one checkbox per group and runs the first
 * search. Results arrive in showMeals, which replaces the list for page 1 and appends for later
 * pages. Every request callback goes through root.post, so its UI work runs on the main thread.
 */
package us.obvetra.app.meal.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.ArrayList;
import java.util.List;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.listener.PositionClickListener;
import app.meal.request.MealRequest;
import base.BaseFragment;
import mealsearch.MealView;
import us.obvetra.app.meal.api.models.response.MealGroupModel;
import us.obvetra.app.meal.api.models.response.MealModel;
import us.obvetra.app.meal.api.models.response.search.MealSearchPaginationModel;
import us.obvetra.app.meal.ui.activities.MealDetailsActivity;

public class MealSearchFragment extends BaseFragment implements MealView, PositionClickListener.ItemClickListener {

    private MealRequest request;

    /**
     * Meals in display order. Each meal's index here is also its row's index in results, which
     * onPositionClick and onFavoriteToggled rely on.
     */
    private final List<MealModel> meals = new ArrayList<>();

    /**
     * Kept in the same order as the checkboxes in groups, so search can pair checkbox i with group
     * i.
     */
    private final List<MealGroupModel> mealGroups = new ArrayList<>();

    /**
     * The page last requested by search, not the last one received. showMeals reads it to choose
     * between replacing and appending.
     */
    private int page;

    /**
     * The meal whose favorite toggle is waiting for a reply. Only the most recently tapped meal is
     * kept.
     */
    private MealModel toggledMeal;

    private View root;
    private EditText text;
    private LinearLayout groups;
    private CheckBox favorite;
    private View loading;
    private TextView error;
    private LinearLayout results;
    private View more;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_meal_search, container, false);
        text = root.findViewById(R.id.meal_search_text);
        groups = root.findViewById(R.id.meal_search_groups);
        favorite = root.findViewById(R.id.meal_search_favorite);
        loading = root.findViewById(R.id.meal_search_loading);
        error = root.findViewById(R.id.meal_search_error);
        results = root.findViewById(R.id.meal_search_results);
        more = root.findViewById(R.id.meal_search_more);
        NetworkModule network = new NetworkModule();
        request = new MealRequest(GsonModule.provideGson(network).get(), OkHttpModule.provideOkHttpClient(network).get(),
                RequestBuilderModule.provideRequestBuilder(network).get(),
                ContextModule.provideApiConfig(new ActivityModule(requireActivity())).get());
        request.setView(this);
        root.findViewById(R.id.meal_search_button).setOnClickListener(v -> search(1));
        // Requests the page after the one last requested.
        more.setOnClickListener(v -> search(page + 1));
        request.getFilterMeal();
        return root;
    }

    private void search(int page) {
        this.page = page;
        List<String> groupIds = new ArrayList<>();
        for (int i = 0; i < mealGroups.size(); i++) {
            // Expects groups to hold exactly one CheckBox per mealGroups entry, in the same order.
            // Any other child view there would fail the cast.
            if (((CheckBox) groups.getChildAt(i)).isChecked()) {
                groupIds.add(String.valueOf(mealGroups.get(i).getId()));
            }
        }
        // With groups 3 and 7 ticked, page 2 and the text " soup ", this sends "2", "soup", "3,7"
        // and the favorite flag.
        request.searchMeals(String.valueOf(page), text.getText().toString().trim(), String.join(",", groupIds), favorite.isChecked());
    }

    @Override
    public void showFilterMeals(List<MealGroupModel> mealGroups) {
        root.post(() -> {
            // Replacing rather than appending keeps this list aligned with the checkboxes rebuilt
            // below.
            this.mealGroups.clear();
            this.mealGroups.addAll(mealGroups);
            groups.removeAllViews();
            for (MealGroupModel group : mealGroups) {
                CheckBox box = new CheckBox(requireContext());
                box.setId(R.id.meal_search_group);
                box.setText(group.getName());
                groups.addView(box);
            }
            // The first search runs only once the filter checkboxes exist, so it can read their
            // state.
            search(1);
        });
    }

    @Override
    public void showMeals(MealSearchPaginationModel found, boolean hasNext) {
        root.post(() -> {
            error.setText("");
            // Page 1 replaces all results. Later pages append, which keeps rows and meals in the
            // same order.
            if (page == 1) {
                meals.clear();
                results.removeAllViews();
            }
            for (MealModel meal : found.getMeals()) {
                View row = getLayoutInflater().inflate(R.layout.item_meal_result, results, false);
                ((TextView) row.findViewById(R.id.meal_result_name)).setText(meal.getName());
                // meals.size() before add is this meal's index, 0 for the first on a fresh list.
                // The row's two buttons share that index, and onPositionClick tells them apart by
                // view id.
                row.findViewById(R.id.meal_result_name).setOnClickListener(new PositionClickListener(this, meals.size()));
                row.findViewById(R.id.meal_result_favorite).setOnClickListener(new PositionClickListener(this, meals.size()));
                meals.add(meal);
                results.addView(row);
                showFavorite(row, meal);
            }
            // Shows the more button only while the server reports another page.
            more.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        });
    }

    private void showFavorite(View row, MealModel meal) {
        ((Button) row.findViewById(R.id.meal_result_favorite))
                .setText(meal.isFavorite() ? R.string.meal_favorite_remove : R.string.meal_favorite_add);
    }

    @Override
    public void onPositionClick(int position, View view) {
        MealModel meal = meals.get(position);
        // A tap on the favorite button starts a toggle. A tap on the name opens
        // MealDetailsActivity with the meal id.
        if (view.getId() == R.id.meal_result_favorite) {
            toggledMeal = meal;
            request.toggleFavorite(meal.getId());
        } else {
            startActivity(new Intent(requireContext(), MealDetailsActivity.class).putExtra("mealId", meal.getId()));
        }
    }

    @Override
    public void onFavoriteToggled() {
        root.post(() -> {
            // After the server confirms, the flag is flipped locally instead of reloading. indexOf
            // finds the row because its index in results matches the meal's index in meals.
            toggledMeal.setFavorite(!toggledMeal.isFavorite());
            showFavorite(results.getChildAt(meals.indexOf(toggledMeal)), toggledMeal);
        });
    }

    @Override
    public void showLoading() {
        root.post(() -> loading.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideLoading() {
        root.post(() -> loading.setVisibility(View.GONE));
    }

    @Override
    public void showError(String message) {
        root.post(() -> error.setText(message));
    }
}
