/*
 * Turns workout models into pager pages. addPages builds one fragment per model, with the model
 * under "workoutModel", and the pager reads the count and fragments from the list by index.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import pages.WorkoutFragment;

import us.obvetra.app.core.ui.adapters.models.TabPageModel;
import us.obvetra.app.singleWorkout.api.models.response.WorkoutModel;

public class WorkoutAdapter extends FragmentStateAdapter {

    private List<TabPageModel> pages = new ArrayList<>();

    public WorkoutAdapter(FragmentActivity fragmentActivity) {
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
     * Appends pages in list order after any existing pages; an empty list changes nothing.
     */
    public void addPages(List<WorkoutModel> workoutModelList) {
        for (WorkoutModel workoutModel : workoutModelList) {
            var workoutFragment = new WorkoutFragment();
            var bundle = new Bundle();
            bundle.putParcelable("workoutModel", workoutModel);
            workoutFragment.setArguments(bundle);
            var workoutTabModel = new TabPageModel(workoutFragment);
            pages.add(workoutTabModel);
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
