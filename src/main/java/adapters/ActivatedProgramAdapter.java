/*
 * Supplies a ViewPager2 with one fragment per activated-program model. The fragments are created
 * when pages are added and kept in a list whose index is the pager position. addEmptyPage and
 * addPages both pass the model to the fragment as a Bundle under "activatedProgramModel", and
 * getItemCount and createFragment read straight from the list.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import pages.ActivatedProgramFragment;

import us.obvetra.app.core.ui.adapters.models.TabPageModel;
import us.obvetra.app.home.api.models.response.HomeActivatedProgramModel;

public class ActivatedProgramAdapter extends FragmentStateAdapter {
    private List<TabPageModel> pages = new ArrayList<>();

    public ActivatedProgramAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        pages.clear();
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the fragment built in addEmptyPage or addPages. An index past the last added
        // page throws IndexOutOfBoundsException.
        return pages.get(position).getFragment();
    }

    /**
     * Adds a placeholder page whose model is flagged empty, delivered under the same argument key
     * as real pages.
     */
    public void addEmptyPage() {
        var activatedProgramModel = new HomeActivatedProgramModel();
        activatedProgramModel.setEmpty(true);
        var activatedProgramFragment = new ActivatedProgramFragment();
        var bundle = new Bundle();
        bundle.putParcelable("activatedProgramModel", activatedProgramModel);
        activatedProgramFragment.setArguments(bundle);
        var activatedProgramTabModel = new TabPageModel(activatedProgramFragment);
        pages.add(activatedProgramTabModel);
    }

    /**
     * Adds one page per model, in list order, after any pages already present; an empty list
     * leaves the count unchanged.
     */
    public void addPages(List<HomeActivatedProgramModel> activatedProgramModelList) {
        for (HomeActivatedProgramModel activatedProgramModel : activatedProgramModelList) {
            var activatedProgramFragment = new ActivatedProgramFragment();
            var bundle = new Bundle();
            bundle.putParcelable("activatedProgramModel", activatedProgramModel);
            activatedProgramFragment.setArguments(bundle);
            var activatedProgramTabModel = new TabPageModel(activatedProgramFragment);
            pages.add(activatedProgramTabModel);
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
