/*
 * Plays an exercise session against the server. Each button sends a request through one of four
 * network clients, and the activity, registered as every client's listener, redraws from the
 * response. The mode comes from the weekItemUid extra alone: when it is present each action uses
 * the program endpoint, and otherwise the workout endpoint. bindView calls next() at once, so the
 * clients built in onCreate must already exist. The current field holds the last exercise shown
 * and is read by save, swap and the history button.
 */
package us.obvetra.app.midaZoNew.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.leanondigital.ibxrunning.R;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.midazo.network.ExerciseHistoryClient;
import app.midazo.network.ExerciseNavigationClient;
import app.midazo.network.ReplaceExerciseClient;
import app.midazo.network.SaveExerciseValuesClient;
import base.AppState;
import completion.CompletionFragment;
import config.ApiConfig;
import exercisehistory.ExerciseHistoryView;
import exercisenavigation.ExerciseNavigationView;
import exercisevalues.SaveExerciseView;
import okhttp3.OkHttpClient;
import replaceexercise.ReplaceExerciseCallback;
import us.obvetra.app.MainApplication;
import us.obvetra.app.exercise.api.models.response.ExerciseModel;
import us.obvetra.app.midaZoNew.api.models.postModels.ReplacePostModel;
import us.obvetra.app.midaZoNew.api.models.postModels.UidPostModel;
import us.obvetra.app.midaZoNew.api.models.response.CurrentExerciseModel;
import us.obvetra.app.midaZoNew.api.models.response.ExerciseHistoryModel;
import us.obvetra.app.midaZoNew.api.models.response.ExerciseHistoryPaginationModel;
import us.obvetra.app.midaZoNew.api.models.response.MidaZoNewResponseModel;
import us.obvetra.app.midaZoNew.api.models.response.UserInputModel;
import us.obvetra.app.welcome.api.models.TranslateModel;

/** Plays a workout exercise by exercise; the server answers each step. */
public class ExercisePlayerActivity extends AppState implements ExerciseNavigationView, SaveExerciseView,
        ReplaceExerciseCallback, ExerciseHistoryView {

    /**
     * Format templates for every displayed string come from this model, captured when the activity
     * is constructed.
     */
    private final TranslateModel translations = MainApplication.getTranslateModel();

    private ExerciseNavigationClient navigationClient;
    private SaveExerciseValuesClient valuesClient;
    private ReplaceExerciseClient replaceClient;
    private ExerciseHistoryClient historyClient;

    /**
     * programId and workoutId default to 0 when the intent lacks them, and each request sends only
     * the one that matches the mode.
     */
    private int programId;
    private String weekItemUid;
    private int workoutId;

    /**
     * Replaced by show() on each navigation or replace response. save, swap and the history button
     * read it, so they rely on at least one response having been shown.
     */
    private CurrentExerciseModel current;

    private TextView title;
    private TextView position;
    private TextView name;
    private TextView description;
    private TextView sets;
    private TextView status;
    private TextView saved;
    private EditText reps;
    private EditText weight;
    private LinearLayout alternatives;
    private LinearLayout history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_player);
        programId = getIntent().getIntExtra("programId", 0);
        weekItemUid = getIntent().getStringExtra("weekItemUid");
        workoutId = getIntent().getIntExtra("workoutId", 0);

        // All four clients share one Gson, one OkHttpClient and one ApiConfig, but each gets its
        // own request builder from a separate provideRequestBuilder call.
        NetworkModule network = new NetworkModule();
        Gson gson = GsonModule.provideGson(network).get();
        OkHttpClient client = OkHttpModule.provideOkHttpClient(network).get();
        ApiConfig config = ContextModule.provideApiConfig(new ActivityModule(this)).get();
        navigationClient = new ExerciseNavigationClient(gson, client, RequestBuilderModule.provideRequestBuilder(network).get(), config);
        valuesClient = new SaveExerciseValuesClient(gson, client, RequestBuilderModule.provideRequestBuilder(network).get(), config);
        replaceClient = new ReplaceExerciseClient(gson, client, RequestBuilderModule.provideRequestBuilder(network).get(), config);
        historyClient = new ExerciseHistoryClient(gson, client, RequestBuilderModule.provideRequestBuilder(network).get(), config);
        // Registering the activity on each client routes every response and error back into the
        // callbacks at the end of the class.
        navigationClient.setListener(this);
        valuesClient.setListener(this);
        replaceClient.setListener(this);
        historyClient.setListener(this);
    }

    @Override
    public void bindView() {
        title = findViewById(R.id.player_title);
        position = findViewById(R.id.player_position);
        name = findViewById(R.id.player_name);
        description = findViewById(R.id.player_description);
        sets = findViewById(R.id.player_sets);
        status = findViewById(R.id.player_status);
        saved = findViewById(R.id.player_saved);
        reps = findViewById(R.id.player_reps);
        weight = findViewById(R.id.player_weight);
        alternatives = findViewById(R.id.player_alternatives);
        history = findViewById(R.id.player_history);

        findViewById(R.id.player_close).setOnClickListener(v -> finish());
        findViewById(R.id.player_next).setOnClickListener(v -> next());
        // Previous, finish set and finish exercise all send the same step() body and differ only
        // in the endpoint chosen by mode.
        findViewById(R.id.player_previous).setOnClickListener(v -> {
            if (isProgram()) {
                navigationClient.previousProgramExercise(step());
            } else {
                navigationClient.previousWorkoutExercise(step());
            }
        });
        findViewById(R.id.player_finish_set).setOnClickListener(v -> {
            if (isProgram()) {
                navigationClient.finishProgramSet(step());
            } else {
                navigationClient.finishWorkoutSet(step());
            }
        });
        findViewById(R.id.player_finish_exercise).setOnClickListener(v -> {
            if (isProgram()) {
                navigationClient.finishProgramExercise(step());
            } else {
                navigationClient.finishWorkoutExercise(step());
            }
        });
        findViewById(R.id.player_save).setOnClickListener(v -> save());
        // Asks for the history of whichever exercise was last shown, using current's id.
        findViewById(R.id.player_history_button).setOnClickListener(v -> historyClient.fetchExerciseHistory(current.getId()));
        // The server answers the first exercise to do.
        next();
    }

    /**
     * A missing extra makes getStringExtra return null, which selects workout mode. Any non-null
     * uid, even an empty one, selects program mode.
     */
    private boolean isProgram() {
        return weekItemUid != null;
    }

    /**
     * For example, programId 7 with uid "a" gives (7, "a"), while workout 12 gives (12, null).
     */
    private UidPostModel step() {
        return isProgram() ? new UidPostModel(programId, weekItemUid) : new UidPostModel(workoutId, null);
    }

    /**
     * In workout mode only the bare workout id is passed, unlike the other navigation calls, which
     * take a UidPostModel.
     */
    private void next() {
        if (isProgram()) {
            navigationClient.nextProgramExercise(step());
        } else {
            navigationClient.nextWorkoutExercise(workoutId);
        }
    }

    /**
     * The set number is one past the finished sets, capped at the total. With 2 of 4 finished it
     * is 3, and with 4 of 4 it stays 4. Reps are truncated, so "8.7" is sent as 8, while the
     * weight keeps its decimals.
     */
    private void save() {
        UserInputModel values = new UserInputModel(current.getId(),
                Math.min(current.getFinishedSets() + 1, current.getSets()),
                (int) number(reps), number(weight));
        if (isProgram()) {
            valuesClient.saveProgramExerciseValues(programId, weekItemUid, values);
        } else {
            valuesClient.saveWorkoutExerciseValues(workoutId, values);
        }
    }

    /**
     * Blank or whitespace-only text gives 0. Text that is not a number makes Double.parseDouble
     * throw NumberFormatException, which this method does not catch.
     */
    private static double number(EditText field) {
        String text = field.getText().toString().trim();
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /**
     * Pairs the shown exercise id with the chosen replacement. The owner id is programId or
     * workoutId by mode, and weekItemUid is null in workout mode.
     */
    private void swap(ExerciseModel replacement) {
        ReplacePostModel model = new ReplacePostModel(isProgram() ? programId : workoutId, weekItemUid,
                current.getId(), replacement.getId());
        if (isProgram()) {
            replaceClient.swapProgramExercise(model);
        } else {
            replaceClient.swapWorkoutExercise(model);
        }
    }

    /**
     * Redraws the whole screen from one response, so no view keeps state from the previous
     * exercise.
     */
    private void show(MidaZoNewResponseModel workout) {
        current = workout.getCurrentExercise();
        title.setText(workout.getWorkoutName());
        position.setText(String.format(translations.getmExercisePlayerPosition(),
                workout.getExerciseNumber(), workout.getExerciseCount()));
        name.setText(current.getName());
        description.setText(current.getDescription());
        sets.setText(String.format(translations.getmExercisePlayerSets(), current.getFinishedSets(), current.getSets()));
        // The text is always set, but the line is visible only while the server reports the
        // workout finished.
        status.setText(translations.getmExercisePlayerWorkoutFinished());
        status.setVisibility(workout.isWorkoutFinished() ? View.VISIBLE : View.GONE);
        showSaved(current.getUserInputModel());
        findViewById(R.id.player_previous).setEnabled(workout.hasPrevious());
        findViewById(R.id.player_next).setEnabled(workout.hasNext());
        // These four are enabled on every response without condition, while previous and next
        // follow the server's hasPrevious and hasNext flags.
        findViewById(R.id.player_finish_set).setEnabled(true);
        findViewById(R.id.player_finish_exercise).setEnabled(true);
        findViewById(R.id.player_save).setEnabled(true);
        findViewById(R.id.player_history_button).setEnabled(true);
        alternatives.removeAllViews();
        // One button per alternative. Every button gets the same view id, and each lambda captures
        // its own alternative for swap.
        for (ExerciseModel alternative : current.getAlternatives()) {
            Button button = new Button(this);
            button.setId(R.id.player_alternative);
            button.setText(alternative.getName());
            button.setOnClickListener(v -> swap(alternative));
            alternatives.addView(button);
        }
        // History rows fetched for an earlier exercise are removed, so they do not appear under
        // the new one.
        history.removeAllViews();
    }

    /**
     * A null value hides the saved line. Otherwise set, reps and weight fill the translated
     * template in that order.
     */
    private void showSaved(UserInputModel values) {
        saved.setVisibility(values == null ? View.GONE : View.VISIBLE);
        if (values != null) {
            saved.setText(String.format(translations.getmExercisePlayerSaved(), values.getSet(), values.getReps(),
                    values.getWeight()));
        }
    }

    /**
     * Appends rows without clearing, so consecutive pages build up under any rows already shown.
     */
    private void addHistory(ExerciseHistoryPaginationModel page) {
        for (ExerciseHistoryModel item : page.getHistory()) {
            TextView row = new TextView(this);
            row.setId(R.id.history_row);
            row.setText(String.format(translations.getmExerciseHistoryItem(), item.getDate(), item.getSet(),
                    item.getReps(), item.getWeight()));
            history.addView(row);
        }
    }

    /**
     * Hides the player content and the toolbar, then replaces the completion container with a
     * CompletionFragment. The fragment receives the program name and programId under the key
     * activatedProgramDetailsId.
     */
    private void showCompletion(String programName) {
        Bundle arguments = new Bundle();
        arguments.putString("programName", programName);
        arguments.putInt("activatedProgramDetailsId", programId);
        CompletionFragment completion = new CompletionFragment();
        completion.setArguments(arguments);
        findViewById(R.id.player_content).setVisibility(View.GONE);
        findViewById(R.id.player_completion).setVisibility(View.VISIBLE);
        setToolbarVisible(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.player_completion, completion).commit();
    }

    /**
     * runOnUiThread keeps view updates on the main thread, whichever thread the client calls back
     * on.
     */
    @Override
    public void showNextExercise(MidaZoNewResponseModel workout) {
        runOnUiThread(() -> show(workout));
    }

    @Override
    public void showPreviousExercise(MidaZoNewResponseModel workout) {
        runOnUiThread(() -> show(workout));
    }

    @Override
    public void onSetFinished(MidaZoNewResponseModel workout) {
        runOnUiThread(() -> show(workout));
    }

    /**
     * This is the only callback that checks isProgramFinished, and it shows completion instead of
     * another exercise when that flag is set.
     */
    @Override
    public void onExerciseFinished(MidaZoNewResponseModel workout) {
        runOnUiThread(() -> {
            if (workout.isProgramFinished()) {
                showCompletion(workout.getProgramName());
            } else {
                show(workout);
            }
        });
    }

    @Override
    public void onExerciseReplaced(MidaZoNewResponseModel workout) {
        runOnUiThread(() -> show(workout));
    }

    /**
     * Updates only the saved line. current is unchanged, so the next save computes its set number
     * from the same finished count.
     */
    @Override
    public void onValuesSaved(UserInputModel values) {
        runOnUiThread(() -> showSaved(values));
    }

    /**
     * A first page replaces any rows already listed, while showNextHistoryPage appends to them.
     */
    @Override
    public void showExerciseHistory(ExerciseHistoryPaginationModel page) {
        runOnUiThread(() -> {
            history.removeAllViews();
            addHistory(page);
        });
    }

    @Override
    public void showNextHistoryPage(ExerciseHistoryPaginationModel page) {
        runOnUiThread(() -> addHistory(page));
    }

    /**
     * Server and network errors appear only as a long toast, and the screen is left as it was.
     */
    @Override
    public void showError(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }
}
