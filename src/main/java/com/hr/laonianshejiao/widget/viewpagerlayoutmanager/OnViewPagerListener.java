package com.hr.laonianshejiao.widget.viewpagerlayoutmanager;

/**
 * Page events of a ViewPagerLayoutManager. isNext is true when the last scroll moved forward.
 */
public interface OnViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** The page at position has left the screen. */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on a page other than the last one reported. */
    void onPageSelected(int position, boolean isNext);
}
