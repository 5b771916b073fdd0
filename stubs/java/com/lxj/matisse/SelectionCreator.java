// Stand-in for Matisse (lxj fork): the picker options chain. forResult() opens the picker screen (MatisseActivity)
// with the asked media types, the selection limits and the theme; the picked paths come back to the calling
// activity's onActivityResult. The camera cell, filters, orientation, thumbnail scale and image engine are held only:
// the picker lists files by name, and the camera is a device (nothing is captured).
package com.lxj.matisse;

import android.content.Intent;

import com.lxj.matisse.engine.ImageEngine;
import com.lxj.matisse.filter.Filter;
import com.lxj.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private final List<Filter> mFilters = new ArrayList<>();
    private boolean mMediaTypeExclusive = true;
    private int mThemeId;
    private boolean mCountable;
    private int mMaxSelectable = 1;
    private int mMaxImageSelectable;
    private int mMaxVideoSelectable;
    private boolean mCapture;
    private CaptureMode mCaptureMode = CaptureMode.Image;
    private int mOrientation;
    private float mThumbnailScale = 0.5f;
    private ImageEngine mImageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
        mMediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator theme(int themeId) {
        mThemeId = themeId;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        mCountable = countable;
        return this;
    }

    /**
     * Any value is stored here, including zero or a negative; Matisse's maxSelectable throws
     * IllegalArgumentException for a value below one.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    /**
     * Neither limit is checked in this stub; Matisse throws IllegalArgumentException when either
     * is below one.
     */
    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        mMaxSelectable = -1;
        mMaxImageSelectable = maxImageSelectable;
        mMaxVideoSelectable = maxVideoSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        mFilters.add(filter);
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mCapture = enable;
        return this;
    }

    public SelectionCreator capture(boolean enable, CaptureMode captureMode) {
        mCapture = enable;
        mCaptureMode = captureMode;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        mThumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mImageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (MimeType type : mMimeTypes) {
            mimeTypes.add(type.name());
        }
        Intent intent = new Intent(mMatisse.getActivity(), MatisseActivity.class)
                .putStringArrayListExtra(MatisseActivity.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(MatisseActivity.EXTRA_MEDIA_TYPE_EXCLUSIVE, mMediaTypeExclusive)
                .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, mMaxSelectable)
                .putExtra(MatisseActivity.EXTRA_MAX_IMAGE_SELECTABLE, mMaxImageSelectable)
                .putExtra(MatisseActivity.EXTRA_MAX_VIDEO_SELECTABLE, mMaxVideoSelectable)
                .putExtra(MatisseActivity.EXTRA_THEME, mThemeId);
        mMatisse.getActivity().startActivityForResult(intent, requestCode);
    }
}
