/*
 * Puts a given presenter straight into a fragment's package-visible field without building the
 * Dagger component.
 */
package completion;

import resourcescreen.ResourceScreenPresenter;

public final class CompletionFragmentInjector {

    public static void injectPresenter(CompletionFragment fragment, ResourceScreenPresenter presenter) {
        fragment.presenter = presenter;
    }
}
