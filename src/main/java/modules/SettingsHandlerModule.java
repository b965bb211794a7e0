/*
 * Supplies the ProgramController role as a new ProgramPresenter built from the current ProgramView
 * and ProgramInteractor provider values.
 */
package modules;

import javax.inject.Provider;

import app.program.ProgramController;
import app.program.ProgramPresenter;
import app.program.ProgramView;
import interactor.ProgramInteractor;

public final class SettingsHandlerModule {

    private SettingsHandlerModule() {
    }

    public static Provider<ProgramController> provideSettingsHandler(SettingsModule module, Provider<ProgramView> view, Provider<ProgramInteractor> service) {
        return () -> new ProgramPresenter(view.get(), service.get());
    }
}
