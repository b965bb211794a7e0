/*
 * Contract through which a ProfileScreen receives its presenter from ProfileComponent.
 */
package app.injection;

import programs.ProfileScreen;

public interface ProfileInjector {
    public void inject(ProfileScreen activity);
}
