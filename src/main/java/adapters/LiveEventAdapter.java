/*
 * Turns live-event models into pager pages, one fragment per model. The model travels in a Bundle
 * under "liveEventModel". Each fragment also receives the parentFragment given to the constructor.
 * getItemCount and createFragment read from the same list.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import pages.LiveEventFragment;

import us.obvetra.app.core.ui.adapters.models.TabPageModel;
import us.obvetra.app.event.api.models.response.LiveEventModel;

public class LiveEventAdapter extends FragmentStateAdapter {
    private List<TabPageModel> pages = new ArrayList<>();
    /**
     * Passed unchanged to every LiveEventFragment this adapter creates.
     */
    private final Fragment parentFragment;

    public LiveEventAdapter(FragmentActivity fragmentActivity, Fragment parentFragment) {
        super(fragmentActivity);
        this.parentFragment = parentFragment;
        pages.clear();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored fragment for that index; an index past the added pages throws
        // IndexOutOfBoundsException.
        return pages.get(position).getFragment();
    }

    /**
     * Every fragment created here shares the one parentFragment; pages are appended in list order.
     */
    public void addPages(List<LiveEventModel> liveEventModelList) {
        for (LiveEventModel liveEventModel : liveEventModelList) {
            var liveEventFragment = new LiveEventFragment(parentFragment);
            var bundle = new Bundle();
            bundle.putParcelable("liveEventModel", liveEventModel);
            liveEventFragment.setArguments(bundle);
            var liveEventTabModel = new TabPageModel(liveEventFragment);
            pages.add(liveEventTabModel);
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
