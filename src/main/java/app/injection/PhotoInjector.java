package app.injection;

import programs.PhotoScreen;

/**
 * Sets the presenter on a PhotoScreen; obtained from PhotoComponent.builder().
 */
public interface PhotoInjector {
    public void inject(PhotoScreen activity);
}
