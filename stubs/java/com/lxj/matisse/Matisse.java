// Stand-in for Matisse (lxj fork): the gallery picker entry point. No picker screen exists here, so
// nothing is ever picked or captured: the obtain* helpers return no path and an empty list.
package com.lxj.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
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

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    public static List<String> obtainSelectPathResult(Intent data) {
        return new ArrayList<>();
    }

    public static String obtainCaptureImageResult(Intent data) {
        return null;
    }

    public static String obtainCaptureVideoResult(Intent data) {
        return null;
    }
}
