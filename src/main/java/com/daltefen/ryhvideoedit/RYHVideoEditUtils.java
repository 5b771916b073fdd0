/*
 * Starts EsayVideoEditActivity for a result with request code 1001, passing path and miaoshu as
 * the "path" and "miaoshu" extras.
 */
package com.daltefen.ryhvideoedit;

import android.app.Activity;
import android.content.Intent;

public class RYHVideoEditUtils {
    public static void into(Activity context,String path,int miaoshu){
        Intent it = new Intent(context, EsayVideoEditActivity.class);
        it.putExtra("path", path);
        it.putExtra("miaoshu", miaoshu);
        context.startActivityForResult(it,1001);
    }
}
