package app.program.details;

import app.settings.SettingsService;

import us.obvetra.app.program.api.models.response.activate.ActivateProgramModel;
import us.obvetra.app.program.api.models.response.program.ProgramModel;

/**
 * Sends activation, load and error results to the callbacks, and sends progress, step and reset
 * calls back to the settings service.
 */
public class ProgramViewDelegate implements ProgramView {

    private ProgramCallbacks callbacks;
    private SettingsService controller;

    public ProgramViewDelegate(ProgramCallbacks callbacks, SettingsService controller) {
        this.callbacks = callbacks;
        this.controller = controller;
        // Registers itself as the service's view during construction, so controller must be
        // non-null here.
        controller.attachView(this);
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
    public void setProgress(int progress) {
        controller.setProgress(progress);
    }

    @Override
    public void clearState() {
        controller.clearState();
    }

    @Override
    public void setStep(int step) {
        controller.setStep(step);
    }
}
