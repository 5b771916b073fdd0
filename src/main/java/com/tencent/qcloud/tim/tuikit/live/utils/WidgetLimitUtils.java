package com.tencent.qcloud.tim.tuikit.live.utils;

import android.content.Context;
import android.webkit.WebView;

/**
 * Shows the server's rich text in a WebView, with images limited to the screen's width.
 */
public class WidgetLimitUtils {

    public static void showInfo(Context context, WebView webView, String html) {
        // JavaScript stays off, so scripts in the server's text do not run.
        webView.getSettings().setJavaScriptEnabled(false);
        // The device-width viewport is what makes max-width:100% keep images inside the screen.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
        // With a null base URL, relative links in the text resolve against nothing.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
