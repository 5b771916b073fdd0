package com.hr.laonianshejiao.utils;

import com.lxj.matisse.filter.Filter;

/**
 * Picker filter with the smallest allowed width and height in pixels and the largest file size in
 * bytes.
 */
public class GifSizeFilter extends Filter {
    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    /**
     * Values are stored as given, without checks; the last one is bytes, not KB.
     */
    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
