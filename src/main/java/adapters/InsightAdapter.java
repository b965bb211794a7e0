/*
 * Turns a list of insight models into pager pages. addPages builds one fragment per model and
 * passes the model in a Bundle under "insightModel". The pager then gets the count and each
 * fragment from the same list, by index.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import pages.InsightFragment;

import us.obvetra.app.core.ui.adapters.models.TabPageModel;
import us.obvetra.app.home.api.models.response.HomeInsightModel;

public class InsightAdapter extends FragmentStateAdapter {

    private List<TabPageModel> pages = new ArrayList<>();

    public InsightAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        pages.clear();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment stored at that index; an index outside the added pages throws
        // IndexOutOfBoundsException.
        return pages.get(position).getFragment();
    }

    /**
     * Appends pages in list order; calling it twice keeps the first batch and adds the second
     * after it.
     */
    public void addPages(List<HomeInsightModel> insightModelList) {
        for (HomeInsightModel insightModel : insightModelList) {
            var insightFragment = new InsightFragment();
            var bundle = new Bundle();
            bundle.putParcelable("insightModel", insightModel);
            insightFragment.setArguments(bundle);
            var insightTabModel = new TabPageModel(insightFragment);
            pages.add(insightTabModel);
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
