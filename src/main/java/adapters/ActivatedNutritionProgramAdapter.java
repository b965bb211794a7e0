/*
 * Supplies a ViewPager2 with one fragment per nutrition-program model. The fragments are built up
 * front and kept in a list. Callers fill the adapter with addEmptyPage or addPages, and the pager
 * then reads getItemCount and asks createFragment for each position. Every page gets its model
 * through a Bundle under the key "activatedNutritionProgramModel". Pages keep the order in which
 * they were added, and nothing here removes them.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import pages.ActivatedNutritionProgramFragment;

import us.obvetra.app.core.ui.adapters.models.TabPageModel;
import us.obvetra.app.home.api.models.response.HomeActivatedNutritionProgramModel;

public class ActivatedNutritionProgramAdapter extends FragmentStateAdapter {

    /**
     * The list index is the pager position, so the first page added sits at position 0.
     */
    private List<TabPageModel> pages = new ArrayList<>();

    public ActivatedNutritionProgramAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        pages.clear();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment stored when the page was added, not a new one. A position at or
        // beyond getItemCount throws IndexOutOfBoundsException.
        return pages.get(position).getFragment();
    }

    /**
     * Adds a placeholder page: a new model flagged empty goes under the same key as a real model,
     * so the fragment reads a single argument in both cases.
     */
    public void addEmptyPage() {
        var activatedNutritionProgramModel = new HomeActivatedNutritionProgramModel();
        activatedNutritionProgramModel.setEmpty(true);
        var activatedNutritionProgramFragment = new ActivatedNutritionProgramFragment();
        var bundle = new Bundle();
        bundle.putParcelable("activatedNutritionProgramModel", activatedNutritionProgramModel);
        activatedNutritionProgramFragment.setArguments(bundle);
        var activatedNutritionProgramTabModel = new TabPageModel(activatedNutritionProgramFragment);
        pages.add(activatedNutritionProgramTabModel);
    }

    /**
     * Appends one page per element, in list order; for example, a three-item list adds positions
     * n, n+1 and n+2 after the existing n pages. An empty list adds nothing.
     */
    public void addPages(List<HomeActivatedNutritionProgramModel> activatedNutritionProgramModelList) {
        for (HomeActivatedNutritionProgramModel activatedNutritionProgramModel : activatedNutritionProgramModelList) {
            var activatedNutritionProgramFragment = new ActivatedNutritionProgramFragment();
            var bundle = new Bundle();
            bundle.putParcelable("activatedNutritionProgramModel", activatedNutritionProgramModel);
            activatedNutritionProgramFragment.setArguments(bundle);
            var activatedNutritionProgramTabModel = new TabPageModel(activatedNutritionProgramFragment);
            pages.add(activatedNutritionProgramTabModel);
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
