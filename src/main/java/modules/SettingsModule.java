package modules;

import app.program.ProgramView;

/** The program list that SettingsComponent builds for. */
public class SettingsModule {

    private final ProgramView view;

    public SettingsModule(ProgramView view) {
        this.view = view;
    }

    ProgramView view() {
        return view;
    }
}
