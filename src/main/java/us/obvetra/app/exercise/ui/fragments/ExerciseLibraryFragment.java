/*
 * Shows a searchable, level-filtered, paged list of exercises and opens a details fragment when a
 * row is tapped. onCreate builds the Presenter, and onCreateView wires the views and then asks for
 * the levels and for page 1. The Presenter answers through the ApiService callbacks showLevels,
 * showExercises and showError. Filter state lives in levelId, page and the search box, and load
 * reads all three for every request. Each callback posts its work onto a view, so the UI changes
 * run on the main thread.
 */
package us.obvetra.app.exercise.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.di.ApiHandlerFactory;
import app.di.PresenterFactory;
import app.di.PresenterModule;
import app.di.ServiceFactory;
import base.BaseFragment;
import completion.AuthCompletionFragment;
import presentation.ApiService;
import presentation.Presenter;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.exercise.api.models.response.ExerciseModel;
import us.obvetra.app.exercise.api.models.response.LevelFilterModel;

public class ExerciseLibraryFragment extends BaseFragment implements ApiService {

    /**
     * Built in onCreate, before onCreateView uses it; PresenterModule is handed this fragment as
     * the ApiService.
     */
    private Presenter presenter;

    private EditText search;
    private LinearLayout levels;
    private LinearLayout list;

    /** 0 is every level. */
    private int levelId;
    /**
     * Last page requested, not last received: load sets it before the request goes out, so More
     * asks for the next page after it.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkModule network = new NetworkModule();
        PresenterModule module = new PresenterModule(this);
        // Combines Gson, OkHttp, the request builder and the activity's API config into an API
        // handler and a service, then takes the Presenter from the factory's get().
        presenter = PresenterFactory.create(module, ServiceFactory.create(module),
                ApiHandlerFactory.create(module, GsonModule.provideGson(network), OkHttpModule.provideOkHttpClient(network),
                        RequestBuilderModule.provideRequestBuilder(network),
                        ContextModule.provideApiConfig(new ActivityModule(requireActivity())))).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_library, container, false);
        search = view.findViewById(R.id.exercise_search);
        levels = view.findViewById(R.id.exercise_levels);
        list = view.findViewById(R.id.exercise_list);
        // A new search starts again at page 1, so the old query's paging is not carried over.
        view.findViewById(R.id.exercise_search_button).setOnClickListener(v -> load(1));
        // The fixed All button selects level 0; buttons for the real levels are added in
        // showLevels.
        view.findViewById(R.id.exercise_level_all).setOnClickListener(v -> selectLevel(0));
        // Example: after load(2), More calls load(3).
        view.findViewById(R.id.exercise_more).setOnClickListener(v -> load(page + 1));
        // Runs only after search is assigned, because load reads its text.
        presenter.getLevel();
        load(1);
        return view;
    }

    /**
     * Changing the level always resets to page 1 and keeps the current search text.
     */
    private void selectLevel(int id) {
        levelId = id;
        load(1);
    }

    /**
     * Every request sends the current level, the given page and the search text with outer
     * whitespace trimmed, e.g. "  squat " goes as "squat".
     */
    private void load(int page) {
        this.page = page;
        presenter.loadExercises(levelId, page, search.getText().toString().trim());
    }

    @Override
    public void showExercises(List<ExerciseModel> exercises, boolean append) {
        list.post(() -> {
            // When append is false the shown rows are replaced; when true the new rows go under
            // the existing ones.
            if (!append) {
                list.removeAllViews();
            }
            for (ExerciseModel exercise : exercises) {
                // Each row captures its own exercise, so a tap opens that exercise even after more
                // rows are appended.
                TextView row = new TextView(requireContext());
                row.setId(R.id.exercise_row);
                row.setPadding(32, 24, 32, 24);
                row.setTextSize(18);
                row.setText(exercise.getName());
                row.setOnClickListener(v -> open(exercise));
                list.addView(row);
            }
        });
    }

    private void open(ExerciseModel exercise) {
        Bundle arguments = new Bundle();
        // Only the id is passed to the details screen.
        arguments.putInt("exerciseId", exercise.getId());
        AuthCompletionFragment details = new AuthCompletionFragment();
        details.setArguments(arguments);
        ((MainActivity) requireActivity()).show(details);
    }

    @Override
    public void showLevels(List<LevelFilterModel> levelFilters) {
        levels.post(() -> {
            // Replaces any earlier level buttons rather than adding to them.
            levels.removeAllViews();
            for (LevelFilterModel level : levelFilters) {
                Button button = new Button(requireContext());
                button.setId(R.id.exercise_level);
                button.setText(level.getName());
                // A level button reloads page 1 filtered by that level's id.
                button.setOnClickListener(v -> selectLevel(level.getId()));
                levels.addView(button);
            }
        });
    }

    @Override
    public void showError(String text) {
        // Posted on the list so the message is shown on the main thread.
        list.post(() -> showMessage(text));
    }
}
