/*
 * Injection entry point returned by ProfileComponent's builder for ProfileFragment.
 */
package app.di.component;

import completion.ProfileFragment;

public interface ProfileInjector {
  void inject(ProfileFragment instance);
}
