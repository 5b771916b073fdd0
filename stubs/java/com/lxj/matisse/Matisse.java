// Stand-in for Matisse (lxj fork): the gallery picker entry point. The picker screen (MatisseActivity) returns the
// paths of the ticked pictures or videos; the camera is a device, so nothing is ever captured (no capture path).
package com.lxj.matisse;

import android.app.Activity;
import android.content.Intent;

import com.lxj.matisse.ui.MatisseActivity;

import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    Activity getActivity() {
        return mActivity;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    public static List<String> obtainSelectPathResult(Intent data) {
        return data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
    }

    /**
     * Always null in this stub; Matisse returns the path of a photo its camera took.
     */
    public static String obtainCaptureImageResult(Intent data) {
        return null;
    }

    public static String obtainCaptureVideoResult(Intent data) {
        return null;
    }
}
