/*
 * Shows workout programs in a child ProgramListFragment and nutrition programs as tappable rows,
 * both loaded through the injected NutritionProgramView presenter. The component injects the
 * presenter in onCreate. onCreateView starts the presenter and requests programs, and
 * onDestroyView stops it. Results arrive through the list-view callbacks and are posted to the
 * root view so changes run on the main thread. Search text goes to the child list, and a changed
 * program clears the search and reloads.
 */
package programs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.di.module.ActivityModule;
import app.injection.ProfileComponent;
import app.nutrition.presenter.NutritionProgramListView;
import app.nutrition.presenter.NutritionProgramView;
import base.BaseFragment;
import modules.ProfileModule;
import nutritionplans.NutritionWelcomeScreen;
import programhost.ProgramListHost;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

/** Find a plan: the workout and nutrition programs. */
public class ProfileScreen extends BaseFragment implements NutritionProgramListView, ProgramListHost, ProgramListFragment.Listener {

    /**
     * Package-private so ProfileScreenInjector can assign it. The inject call in onCreate must
     * have filled it before onCreateView uses it.
     */
    NutritionProgramView presenter;

    private View root;

    private ProgramListFragment programList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, which runs before onCreateView starts the presenter.
        ProfileComponent.builder()
                .setProfileModule(new ProfileModule(this))
                .setUtilModule(new ActivityModule(requireActivity()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_plans, container, false);
        // At first this is the child fragment the layout holds; showPrograms later swaps in a new
        // instance built from the loaded data.
        programList = (ProgramListFragment) getChildFragmentManager().findFragmentById(R.id.plans_programs);
        EditText search = root.findViewById(R.id.plans_search);
        // The search text is trimmed, and programList is read at tap time, so the search always
        // goes to the latest list instance.
        root.findViewById(R.id.plans_search_button).setOnClickListener(v -> programList.onSearch(search.getText().toString().trim()));
        presenter.start();
        presenter.loadPrograms();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Paired with start in onCreateView, so each created view gets one start and one stop.
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void showPrograms(List<ProgramModel> programs, boolean hasMorePages) {
        // Each result builds a fresh list fragment from the programs and the more-pages flag, then
        // replaces the current child with it.
        root.post(() -> {
            programList = new ProgramListFragment(programs, hasMorePages, this);
            getChildFragmentManager().beginTransaction().replace(R.id.plans_programs, programList).commit();
        });
    }

    @Override
    public void onListUpdated() {
        // The child list calls this through its Listener to re-enable the search button.
        root.findViewById(R.id.plans_search_button).setEnabled(true);
    }

    @Override
    public void showNutritionPrograms(List<NutritionProgramModel> programs, boolean hasMorePages) {
        root.post(() -> {
            LinearLayout list = root.findViewById(R.id.plans_nutrition);
            // Rows are rebuilt from scratch for each result, and every row gets the same view id.
            list.removeAllViews();
            for (NutritionProgramModel program : programs) {
                TextView name = new TextView(requireContext());
                name.setId(R.id.nutrition_row);
                name.setText(program.getName());
                // The cast expects a MainActivity host; any other activity throws
                // ClassCastException on tap.
                name.setOnClickListener(v -> ((MainActivity) requireActivity()).show(NutritionWelcomeScreen.newInstance(program.getId())));
                list.addView(name);
            }
        });
    }

    @Override
    public void showError(String message) {
        root.post(() -> showMessage(message));
    }

    @Override
    public void onProgramChanged() {
        ((EditText) root.findViewById(R.id.plans_search)).setText("");
        // Clears the search box, then asks the presenter to reload the programs.
        presenter.loadPrograms();
    }
}
