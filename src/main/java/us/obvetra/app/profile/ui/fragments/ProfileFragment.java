/*
 * Runs a two-page profile screen whose presenter is wired from sync factories when the view is
 * created. Creation starts fetchUser and loadUserData. Each showUser reply is stored in the user
 * field and rendered into names, units, last sync and the program list. The verify and
 * change-program handlers later read that field. Saving names and picking a program both send a
 * partly filled UpdateUserPostModel. Fitness data events arrive through EventBus and go to
 * presenter.saveFitnessData.
 */
package us.obvetra.app.profile.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.di.sync.SyncClientFactory;
import app.di.sync.SyncDataSourceFactory;
import app.di.sync.SyncModule;
import app.di.sync.SyncRepositoryFactory;
import app.profile.ProfileListener;
import app.profile.ProfileView;
import app.profile.SettingsListener;
import app.ui.program.ProgramPickerDialogFragment;
import base.BaseFragment;
import events.FitnessDataEvent;
import fitness.GoogleFitSync;
import fitness.PlayServicesChecker;
import profile.ProgramPickerListener;
import us.obvetra.app.MainApplication;
import us.obvetra.app.core.utils.bundle.BundleModelData;
import us.obvetra.app.payment.api.models.postModels.VerifyPaymentPostModel;
import us.obvetra.app.profile.api.models.postModels.UpdateUserPostModel;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;
import us.obvetra.app.profile.api.models.response.fetchUser.OptionPickerModel;

/** The profile; once the user's data is set, it syncs Google Fit. */
public class ProfileFragment extends BaseFragment implements ProfileListener, SettingsListener, ProgramPickerListener {

    /**
     * Typed as ProfileView, yet it is the object this fragment calls for every request:
     * updateUser, verifyPayment, fetchUser, loadUserData and saveFitnessData.
     */
    private ProfileView presenter;

    /**
     * Null until the first showUser runnable runs. It is replaced on each later reply, on the main
     * thread.
     */
    private FetchUserModel user;

    /**
     * Stays null until the sync conditions in showUser first hold. It is never reset here, so the
     * fitness fetch starts at most once per fragment instance.
     */
    private GoogleFitSync googleFitSync;

    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_profile, container, false);
        NetworkModule network = new NetworkModule();
        SyncModule module = new SyncModule(this);
        // SyncModule takes this fragment. SyncClientFactory combines Gson, the OkHttp client, the
        // request builder and the activity API config. SyncDataSourceFactory and
        // SyncRepositoryFactory build on the same module, and get() yields the presenter.
        presenter = SyncRepositoryFactory.create(module, SyncDataSourceFactory.create(module),
                SyncClientFactory.create(module, GsonModule.provideGson(network), OkHttpModule.provideOkHttpClient(network),
                        RequestBuilderModule.provideRequestBuilder(network),
                        ContextModule.provideApiConfig(new ActivityModule(requireActivity())))).get();
        root.findViewById(R.id.profile_show_page_one).setOnClickListener(v -> showPageOne());
        root.findViewById(R.id.profile_show_page_two).setOnClickListener(v -> showPageTwo());
        // Only the first and last name are set on the model; its other fields keep their defaults.
        root.findViewById(R.id.profile_save).setOnClickListener(v -> {
            UpdateUserPostModel model = new UpdateUserPostModel();
            model.setFirstName(text(R.id.profile_first_name));
            model.setLastName(text(R.id.profile_last_name));
            presenter.updateUser(model);
        });
        // Reads the product id from the last user shown. showUser enables this button only when
        // that id is non-null.
        root.findViewById(R.id.profile_verify).setOnClickListener(v ->
                presenter.verifyPayment(new VerifyPaymentPostModel(user.getProductId())));
        root.findViewById(R.id.profile_change_program).setOnClickListener(v -> {
            // Passes this fragment as the picker's listener; a chosen program comes back through
            // onProgramSelected.
            ProgramPickerDialogFragment picker = new ProgramPickerDialogFragment(this);
            Bundle arguments = new Bundle();
            // The picker receives the user's program list and the current active id under the key
            // "dialogData".
            arguments.putParcelable("dialogData", new BundleModelData(user.getActivePrograms(), user.getActiveProgramId()));
            picker.setArguments(arguments);
            picker.show(getChildFragmentManager(), "programPicker");
        });
        // Both loads start on every view creation, after all click handlers are attached.
        presenter.fetchUser();
        presenter.loadUserData();
        return root;
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void setText(int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFitnessData(FitnessDataEvent event) {
        presenter.saveFitnessData(event.getFitnessData());
    }

    @Override
    public void onProgramSelected(String id) {
        // Only the active program id is set, so this update carries just the program change.
        UpdateUserPostModel model = new UpdateUserPostModel();
        model.setActiveProgramId(id);
        presenter.updateUser(model);
    }

    @Override
    public void showPageOne() {
        // The two pages are exclusive: one is VISIBLE and the other GONE, in both methods.
        root.findViewById(R.id.profile_page_one).setVisibility(View.VISIBLE);
        root.findViewById(R.id.profile_page_two).setVisibility(View.GONE);
    }

    @Override
    public void showPageTwo() {
        root.findViewById(R.id.profile_page_one).setVisibility(View.GONE);
        root.findViewById(R.id.profile_page_two).setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        root.post(() -> root.findViewById(R.id.profile_progress).setVisibility(View.VISIBLE));
    }

    @Override
    public void hideProgress() {
        root.post(() -> root.findViewById(R.id.profile_progress).setVisibility(View.GONE));
    }

    @Override
    public void showError(String error) {
        root.post(() -> setText(R.id.profile_message, error));
    }

    @Override
    public void showUser(FetchUserModel userModel) {
        root.post(() -> {
            // The field is assigned inside the posted runnable, on the main thread where the click
            // handlers also read it.
            user = userModel;
            setText(R.id.profile_message, "");
            setText(R.id.profile_name, user.getFirstName() + " " + user.getLastName());
            setText(R.id.profile_email, user.getEmail());
            setText(R.id.profile_units, user.getUnits());
            // A null last sync leaves the line empty. Otherwise the value fills the translated
            // template through String.format.
            setText(R.id.profile_last_sync, user.getLastSync() == null ? "" : String.format(translations.getmProfileLastSync(), user.getLastSync()));
            setText(R.id.profile_first_name, user.getFirstName());
            setText(R.id.profile_last_name, user.getLastName());
            root.findViewById(R.id.profile_verify).setEnabled(user.getProductId() != null);
            LinearLayout programs = root.findViewById(R.id.profile_programs);
            // Clears the old rows first, so repeated showUser calls do not stack duplicate program
            // names.
            programs.removeAllViews();
            for (OptionPickerModel program : user.getActivePrograms()) {
                TextView name = new TextView(requireContext());
                name.setText(program.getName());
                programs.addView(name);
                // The id is turned into a String before comparing. For example, an id of 7 matches
                // an active program id of "7". If no program matches, the active-program text
                // keeps whatever it showed before.
                if (String.valueOf(program.getId()).equals(user.getActiveProgramId())) {
                    setText(R.id.profile_active_program, String.format(translations.getmProfileActiveProgram(), program.getName()));
                }
            }
            // With an empty program list the change button is disabled, so the picker never opens
            // with no choices.
            root.findViewById(R.id.profile_change_program).setEnabled(!user.getActivePrograms().isEmpty());
            // All three conditions must hold: no sync started yet, user data set, and Play
            // Services available. If one fails, a later showUser tries again.
            if (googleFitSync == null && MainApplication.getUserData().isSetData()
                    && PlayServicesChecker.isGooglePlayServicesAvailable(requireContext())) {
                googleFitSync = new GoogleFitSync(requireContext());
                googleFitSync.getFitnessData();
            }
        });
    }
}
