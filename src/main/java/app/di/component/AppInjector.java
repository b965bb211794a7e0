/*
 * Injection entry point returned by DaggerAppComponent's builder for CompletionFragment.
 */
package app.di.component;

import completion.CompletionFragment;

public interface AppInjector {
  void inject(CompletionFragment instance);
}
