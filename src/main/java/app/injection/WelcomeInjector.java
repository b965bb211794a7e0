/*
 * Contract through which a WelcomeScreen receives its presenter from WelcomeComponent.
 */
package app.injection;

import programs.WelcomeScreen;

public interface WelcomeInjector {
    public void inject(WelcomeScreen activity);
}
