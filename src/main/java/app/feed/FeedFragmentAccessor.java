package app.feed;

import feed.FeedPresenter;

public final class FeedFragmentAccessor {
    /**
     * Sets the injected presenter on the fragment.
     *
     * @param fragment the fragment to inject into.
     * @param presenter the presenter used to do work
     */
    public static void setPresenter(FeedFragment fragment, FeedPresenter presenter) {
        // Same-package access lets injection code set the package-private presenter field without
        // a setter on the fragment.
        fragment.presenter = presenter;
    }
}
