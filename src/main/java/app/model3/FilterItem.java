package app.model3;

import androidx.fragment.app.Fragment;

/** One page of a tabbed screen: the tab's title and the fragment shown under it. */
public class FilterItem {
    private final String title;
    private final Fragment fragment;

    public FilterItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
