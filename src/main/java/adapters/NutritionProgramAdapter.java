/*
 * Turns nutrition-program models into pager pages. addPages builds one fragment per model and
 * stores the model in a Bundle under "nutritionModel", so the fragment must read that key. The
 * pager reads the count and fragments from nutritionPages by index.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import pages.NutritionProgramFragment;

import us.obvetra.app.core.ui.adapters.models.TabPageModel;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramModel;

public class NutritionProgramAdapter extends FragmentStateAdapter {

    private List<TabPageModel> nutritionPages = new ArrayList<>();

    public NutritionProgramAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        nutritionPages.clear();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment stored at that index; an index past the added pages throws
        // IndexOutOfBoundsException.
        return nutritionPages.get(position).getFragment();
    }

    /**
     * Appends pages in list order; for example, two models added to an empty adapter sit at
     * positions 0 and 1.
     */
    public void addPages(List<NutritionProgramModel> nutritionProgramModelList) {
        for (NutritionProgramModel nutritionProgramModel : nutritionProgramModelList) {
            var nutritionProgramFragment = new NutritionProgramFragment();
            var bundle = new Bundle();
            bundle.putParcelable("nutritionModel", nutritionProgramModel);
            nutritionProgramFragment.setArguments(bundle);
            var nutritionTabModel = new TabPageModel(nutritionProgramFragment);
            nutritionPages.add(nutritionTabModel);
        }
    }

    @Override
    public int getItemCount() {
        return nutritionPages.size();
    }
}
