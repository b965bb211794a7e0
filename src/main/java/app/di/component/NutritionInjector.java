/*
 * Injection entry point returned by NutritionComponent's builder for NutritionFragment.
 */
package app.di.component;

import nutrition.NutritionFragment;

public interface NutritionInjector {
  void inject(NutritionFragment instance);
}
