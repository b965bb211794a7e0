package modules;

import app.program.details.ProgramCallbacks;

/** The program details screen that WelcomeComponent builds for. */
public class WelcomeModule {

    private final ProgramCallbacks view;

    public WelcomeModule(ProgramCallbacks view) {
        this.view = view;
    }

    ProgramCallbacks view() {
        return view;
    }
}
