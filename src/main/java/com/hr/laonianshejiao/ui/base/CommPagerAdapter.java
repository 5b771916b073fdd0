package com.hr.laonianshejiao.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments with optional page titles; a page without a title gets null.
 */
public class CommPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public CommPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // This behaviour keeps setUserVisibleHint reaching the pages; MessageFragment reloads its
        // list from that call.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Callers often pass fewer titles than pages.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
