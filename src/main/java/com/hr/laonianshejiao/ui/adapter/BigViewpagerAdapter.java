package com.hr.laonianshejiao.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments; each page's fragment is kept once created.
 */
public class BigViewpagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public BigViewpagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        // With this behavior, pages learn their visibility through setUserVisibleHint rather than
        // through the lifecycle.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance; position must lie within the list's bounds.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
