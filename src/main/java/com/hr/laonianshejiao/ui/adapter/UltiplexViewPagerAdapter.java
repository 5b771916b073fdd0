/*
 * Pages a list of fragments, with optional titles, through a state-keeping fragment pager. Null
 * lists become empty ones. shuaxin swaps in a new set of fragments in place. Because every page
 * reports POSITION_NONE, the pager drops and re-adds all pages after each notifyDataSetChanged.
 */
package com.hr.laonianshejiao.ui.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.hr.laonianshejiao.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UltiplexViewPagerAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {
    List<T> mFragments;
    List<String> mTitles;

    public UltiplexViewPagerAdapter(List<T> fragments, List<String> titles, FragmentManager wm) {
        super(wm);
        mFragments = fragments == null ? new ArrayList<T>() : fragments;
        mTitles = titles == null ? new ArrayList<String>() : titles;
    }

    public UltiplexViewPagerAdapter(List<T> fragments, FragmentManager wm) {
        super(wm);
        mFragments = fragments == null ? new ArrayList<T>() : fragments;
        mTitles = new ArrayList<String>();
    }

    @Override
    public T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index; the two-argument constructor starts with an empty
        // title list.
        return mTitles.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null hands back no saved fragment states for restoring pages.
        return null;
    }


    /**
     * Clears and refills the held list object itself, which is the caller's list when a non-null
     * one was given to the constructor. Titles are left as they were.
     */
    public void shuaxin(List<T> list) {
        mFragments.clear();
        mFragments.addAll(list);
        notifyDataSetChanged();
    }
}
