package app.program.details;

import app.settings.SettingsService;

import us.obvetra.app.program.api.models.response.activate.ActivateProgramModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

/**
 * Sends activation, load and error results to the callbacks, and sends load, activate and cancel
 * calls back to the settings service.
 */
public class ProgramViewDelegate implements ProgramView {

    private ProgramCallbacks callbacks;
    private SettingsService service;

    public ProgramViewDelegate(ProgramCallbacks callbacks, SettingsService service) {
        this.callbacks = callbacks;
        this.service = service;
        // Registers itself as the service's view during construction, so service must be
        // non-null here.
        service.attachView(this);
    }

    @Override
    public void onProgramActivated(ActivateProgramModel bundle) {
        callbacks.onProgramActivated(bundle);
    }

    @Override
    public void onProgramLoaded(ProgramModel model) {
        callbacks.onProgramLoaded(model);
    }

    @Override
    public void showError(String message) {
        callbacks.showError(message);
    }

    @Override
    public void activateProgram(int programId) {
        service.activateProgram(programId);
    }

    @Override
    public void cancelRequest() {
        service.cancelRequest();
    }

    @Override
    public void loadProgram(int programId) {
        service.loadProgram(programId);
    }
}
