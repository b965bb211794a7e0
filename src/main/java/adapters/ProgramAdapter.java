/*
 * Turns program models into pager pages. addPages builds one fragment per model, with the model
 * under "programModel", and the pager reads the count and fragments from the list by index.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import pages.ProgramFragment;

import us.obvetra.app.core.ui.adapters.models.TabPageModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

public class ProgramAdapter extends FragmentStateAdapter {

    private List<TabPageModel> pages = new ArrayList<>();

    public ProgramAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        pages.clear();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment stored at that index; an index past the added pages throws
        // IndexOutOfBoundsException.
        return pages.get(position).getFragment();
    }

    /**
     * Appends pages in list order after any existing pages; calling it again keeps the earlier
     * pages.
     */
    public void addPages(List<ProgramModel> programModelList) {
        for (ProgramModel programModel : programModelList) {
            var programFragment = new ProgramFragment();
            var bundle = new Bundle();
            bundle.putParcelable("programModel", programModel);
            programFragment.setArguments(bundle);
            var programTabModel = new TabPageModel(programFragment);
            pages.add(programTabModel);
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
