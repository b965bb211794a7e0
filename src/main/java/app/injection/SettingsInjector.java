/*
 * Contract through which a ProgramListFragment receives its presenter from SettingsComponent.
 */
package app.injection;

import programs.ProgramListFragment;

public interface SettingsInjector {
    public void inject(ProgramListFragment fragment);
}
