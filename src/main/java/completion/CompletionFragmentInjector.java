package completion;

import plancompletion.CompletionPresenter;

/**
 * Sets the package-private presenter field directly. It only works from the completion package.
 */
public final class CompletionFragmentInjector {

    public static void injectPresenter(CompletionFragment fragment, CompletionPresenter presenter) {
        fragment.presenter = presenter;
    }
}
