package modules;

import app.program2.ProgramCallbacks;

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
