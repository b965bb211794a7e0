/*
 * Shows a paged, searchable list of programs with an optional level filter, and opens a details
 * screen when a program is tapped. Data is requested from the injected presenter, and its
 * callbacks are posted to the UI thread. There, appendPrograms grows the programs list and pushes
 * it to the adapter and the application cache. page and hasMorePages hold the paging state:
 * onSearch resets it and the adapter's load-more callback advances it. host hears about changes
 * reported by the details screen, and callback hears when the level list is settled.
 */
package programs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import base.BaseFragment;

import app.di.module.ActivityModule;

import databinding.ProgramListBinding;

import app.injection.SettingsComponent;

import leveladapter.LevelFilterAdapter;

import levelfilter.LevelFilterListener;

import app.program.ProgramController;
import app.program.ProgramView;

import programadapter.ProgramAdapter;

import programhost.ProgramListHost;

import modules.SettingsModule;

import java.util.ArrayList;
import java.util.List;

import us.obvetra.app.MainApplication;
import us.obvetra.app.exercise.api.models.response.LevelFilterModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;
import us.obvetra.app.program.ui.activities.ProgramDetailsActivity;

public class ProgramListFragment extends BaseFragment implements ProgramView, LevelFilterListener, ProgramAdapter.OnProgramClickListener {
    /**
     * Assigned through ProgramListInjector during the injection at the start of onCreateView, so
     * it is null before that point.
     */
    ProgramController presenter;
    private ProgramListBinding binding;
    private ProgramAdapter adapter;
    /**
     * One-based page number sent with each request. onSearch resets it to 1 and onLoadMore
     * increments it.
     */
    private int page = 1;
    private String searchQuery = "";
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. Results go to onDetailsResult.
     */
    private final ActivityResultLauncher<Intent> detailsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onDetailsResult);
    private long lastClickTime;
    private int clickDelay = 1000;

    /**
     * Backs the adapter: appendPrograms adds to it in place, and onSearch swaps in a new empty
     * list.
     */
    private List<ProgramModel> programs;
    private boolean hasMorePages;
    public ProgramListHost host;
    public Listener callback;

    public ProgramListFragment() {
    }

    /**
     * The same screen object becomes both host and callback, so it has to implement both
     * interfaces.
     */
    public ProgramListFragment(List<ProgramModel> programs, boolean hasMorePages, ProfileScreen findAPlanFragment) {
        this.programs = programs;
        this.hasMorePages = hasMorePages;
        this.host = findAPlanFragment;
        this.callback = findAPlanFragment;
    }

    private void loadPrograms() {
        presenter.getPrograms(page, searchQuery);
    }

    private void onDetailsResult(ActivityResult result) {
        // Only a successful return from the details screen makes the host reload; a cancelled
        // return is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            host.onProgramChanged();
        }
    }

    @Override
    public void onSearch(String query) {
        // A new search clears the cache and the adapter with an empty list, so old results
        // disappear at once before page 1 of the new query is requested.
        this.searchQuery = query;
        this.page = 1;
        binding.setLoading(true);
        programs = new ArrayList<>();
        MainApplication.cachePrograms(programs);
        adapter.setItems(programs);
        loadPrograms();
    }

    @Override
    public void showError(String error) {
        // Presenter results may arrive off the main thread, so this callback and the others are
        // posted to the UI thread, where views can be touched.
        requireActivity().runOnUiThread(() -> showMessage(error));
    }

    @Override
    public void setLevels(List<LevelFilterModel> levels) {
        requireActivity().runOnUiThread(() -> showLevels(levels));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first because presenter and appConfig are used further down.
        SettingsComponent.builder()
                .setUtilModule(new ActivityModule(requireActivity()))
                .setSettingsModule(new SettingsModule(this))
                .build()
                .inject(this);
        binding = ProgramListBinding.inflate(inflater, container, false);
        // A non-null list means the argument constructor was used. Otherwise the list is copied
        // from the application's cached programs.
        if (programs != null) {
            MainApplication.cachePrograms(programs);
            setupAdapter(programs);
        } else {
            programs = new ArrayList<>(MainApplication.getInstance().getProgramModelList());
            setupAdapter(programs);
            // Re-created through the no-argument constructor: the screen it is shown in is its host.
            host = (ProfileScreen) getParentFragment();
            callback = (ProfileScreen) getParentFragment();
        }
        // With the filter on, callback.onListUpdated waits for showLevels. With it off, the level
        // list is hidden and the callback fires at once.
        if (appConfig.isProgramLevelFilter()) {
            presenter.getLevel();
        } else {
            binding.levelList.setVisibility(View.GONE);
            callback.onListUpdated();
        }
        return binding.getRoot();
    }

    private void showLevels(List<LevelFilterModel> levels) {
        binding.levelList.setVisibility(View.VISIBLE);
        LevelFilterAdapter levelAdapter = new LevelFilterAdapter(this, requireContext());
        binding.levelList.setAdapter(levelAdapter);
        levelAdapter.setItems(levels);
        callback.onListUpdated();
    }

    @Override
    public void showPrograms(List<ProgramModel> response, boolean hasMore) {
        requireActivity().runOnUiThread(() -> appendPrograms(hasMore, response));
    }

    private void appendPrograms(boolean hasMore, List<ProgramModel> response) {
        // Example: page 1 brings 10 programs and page 2 brings 10 more, so the list holds 20 and
        // the adapter gets all 20. hasMorePages comes from the response and re-enables onLoadMore.
        binding.setLoading(false);
        hasMorePages = hasMore;
        MainApplication.cachePrograms(response);
        programs.addAll(response);
        adapter.setItems(programs);
    }

    private void onLoadMore(int itemCount) {
        // The flag is cleared before the request, so repeated load-more events while a page is in
        // flight send one request. For example, page goes from 2 to 3 and stays there until
        // showPrograms sets the flag again.
        if (hasMorePages) {
            page++;
            hasMorePages = false;
            loadPrograms();
        }
    }

    private void setupAdapter(List<ProgramModel> programs) {
        adapter = new ProgramAdapter(this);
        adapter.setItems(programs);
        binding.programList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.cancelRequests();
    }

    @Override
    public void onProgramClick(ProgramModel program) {
        // Ignore repeated taps within clickDelay milliseconds
        if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay) {
            return;
        }
        Intent intent = new Intent(requireActivity(), ProgramDetailsActivity.class);
        intent.putExtra("programDetailsId", program.getId());
        intent.putExtra("programIsActivated", program.isActivated());
        detailsLauncher.launch(intent);
        // The time is recorded only after a launch, so ignored taps do not extend the wait.
        lastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Called after the level list has either been filled and shown or been hidden.
     */
    public interface Listener {
        void onListUpdated();
    }
}
