/*
 * Feeds a view pager from a list of prebuilt page fragments and titles, with each page taken from
 * one FilterItem.
 */
package app.menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.model3.FilterItem;

/**
 * An adapter for using inside view pager
 */
public class MenuPagerAdapter extends FragmentPagerAdapter {

    private List<FilterItem> pages;

    public MenuPagerAdapter(@NonNull FragmentManager fm, List<FilterItem> pages) {
        // With this behaviour only the page on screen is resumed, and the other pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
        // A null list gives a pager with no pages.
        if (this.pages == null) this.pages = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }
}
