/*
 * Sits between the remote source and the presenter's NutritionActions callback. It registers
 * itself as the remote source's callback, caches the last program it receives and forwards every
 * result. The page, week and day setters check bounds against the cached program, change its
 * selection and push it again; with no program loaded they do nothing. setCallback must run before
 * any result arrives.
 */
package nutritiondata;

import nutrition.NutritionActions;
import nutritionremote.NutritionRemoteSource;
import us.obvetra.app.nutrition.api.models.response.activated.ActivatedNutritionProgramModel;

public class NutritionRepositoryImpl implements NutritionRepository, NutritionActions {

    private final NutritionRemoteSource remoteSource;

    private NutritionActions callback;

    /**
     * Set by showProgram and cleared by showEmptyState; it stays null until the first load
     * completes.
     */
    private ActivatedNutritionProgramModel program;

    public NutritionRepositoryImpl(NutritionLocalSource localSource, NutritionRemoteSource remoteSource) {
        this.remoteSource = remoteSource;
        remoteSource.setCallback(this);
    }

    @Override
    public void setCallback(NutritionActions callback) {
        this.callback = callback;
    }

    @Override
    public void loadProgram() {
        remoteSource.getActivatedProgram();
    }

    @Override
    public void deactivate() {
        remoteSource.deactivate();
    }

    @Override
    public void resetProgress() {
        remoteSource.resetProgress();
    }

    @Override
    public void setPage(int page) {
        // Pages run from 0 to weeks × days − 1; with 7 days per week, page 9 gives week 9 / 7 + 1
        // = 2 and day 9 % 7 + 1 = 3.
        if (program != null && page >= 0 && page < program.getNumberOfWeeks() * program.getDaysPerWeek()) {
            select(page / program.getDaysPerWeek() + 1, page % program.getDaysPerWeek() + 1);
        }
    }

    @Override
    public void setWeek(int week) {
        if (program != null && week >= 1 && week <= program.getNumberOfWeeks()) {
            // Keeps the current day while the week changes; a week out of range is silently
            // ignored.
            select(week, program.getDay());
        }
    }

    @Override
    public void setDay(int day) {
        if (program != null && day >= 1 && day <= program.getDaysPerWeek()) {
            select(program.getWeek(), day);
        }
    }

    private void select(int week, int day) {
        // Changes the cached model in place, so the callback receives the same instance it already
        // holds.
        program.select(week, day);
        callback.showProgram(program);
    }

    @Override
    public void showProgram(ActivatedNutritionProgramModel model) {
        program = model;
        callback.showProgram(model);
    }

    @Override
    public void showEmptyState() {
        program = null;
        callback.showEmptyState();
    }

    @Override
    public void showLoading() {
        callback.showLoading();
    }

    @Override
    public void showError(String message) {
        callback.showError(message);
    }
}
