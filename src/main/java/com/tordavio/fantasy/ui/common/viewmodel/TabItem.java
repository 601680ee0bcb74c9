/*
 * Pairs a fragment with its tab title for a tabbed pager. Both fields are final, and the title may
 * be null, which getTitle() returns as is.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: the fragment it shows and the title of its tab.
 */
public class TabItem {

    private final Fragment fragment;
    @Nullable
    private final String title;

    public TabItem(Fragment fragment, @Nullable String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
