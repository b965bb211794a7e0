package us.obvetra.app.core.ui.adapters.models;

import androidx.fragment.app.Fragment;

/**
 * A pager's page: the fragment it shows.
 */
public class TabPageModel {

    private final Fragment fragment;

    public TabPageModel(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
