/*
 * Captures an Activity's current screen as a Bitmap from a view's drawing cache. It can take the
 * whole window decor with a top strip cropped off, or just the first child of the content area.
 * Both public methods catch any exception, print it and return null, so callers must null-check
 * the result.
 */
package com.hr.laonianshejiao.utils.blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class UtilScreenCapture {

    /**
     * Returns the number of pixels to crop from the top. The sum reduces to the content view's
     * top, and any failure yields 0, so the caller keeps the full height.
     */
    private static int getOtherHeight(Window w){
        try{
            Rect frame = new Rect();
            w.getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;
            int contentViewTop = w.findViewById(Window.ID_ANDROID_CONTENT).getTop();
            return statusBarHeight+(contentViewTop-statusBarHeight);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap getScreenshot(Activity activity) {
        try{
            Window w = activity.getWindow();
            View v = w.getDecorView();
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache(true);
            Bitmap b = v.getDrawingCache();
            int otherHeight = getOtherHeight(w);
            Bitmap b1 = Bitmap.createBitmap(b,0,otherHeight,b.getWidth(),b.getHeight()-otherHeight);
            return b1;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getDrawing(Activity activity) {
        try{
            ViewGroup v1 = activity.findViewById(android.R.id.content);
            View v = v1.getChildAt(0);
            v.setDrawingCacheEnabled(true);
            // Copies the cache bitmap before the cache is disabled on the next line, because
            // disabling it destroys the cached bitmap.
            Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            return b;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
