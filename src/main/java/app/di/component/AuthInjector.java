/*
 * Injection entry point returned by AuthComponent's builder for AuthCompletionFragment.
 */
package app.di.component;

import completion.AuthCompletionFragment;

public interface AuthInjector {
  void inject(AuthCompletionFragment instance);
}
