/*
 * Turns meal models into pager pages. addPages builds one fragment per model with the model under
 * "mealModel", and the pager reads the count and fragments from mealPages by index.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import pages.MealFragment;

import us.obvetra.app.core.ui.adapters.models.TabPageModel;
import us.obvetra.app.home.api.models.response.MealModel;

public class MealAdapter extends FragmentStateAdapter {

    private List<TabPageModel> mealPages = new ArrayList<>();

    public MealAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        mealPages.clear();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment stored at that index; an index past the added pages throws
        // IndexOutOfBoundsException.
        return mealPages.get(position).getFragment();
    }

    /**
     * Appends one page per model in list order after any existing pages; an empty list adds none.
     */
    public void addPages(List<MealModel> mealModelList) {
        for (MealModel mealModel : mealModelList) {
            var mealFragment = new MealFragment();
            var bundle = new Bundle();
            bundle.putParcelable("mealModel", mealModel);
            mealFragment.setArguments(bundle);
            var mealTabModel = new TabPageModel(mealFragment);
            mealPages.add(mealTabModel);
        }
    }

    @Override
    public int getItemCount() {
        return mealPages.size();
    }
}
