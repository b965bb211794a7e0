/*
 * Injection entry point returned by WorkoutComponent's builder for WorkoutFragment.
 */
package app.di.component;

import completion.WorkoutFragment;

public interface WorkoutInjector {
  void inject(WorkoutFragment instance);
}
