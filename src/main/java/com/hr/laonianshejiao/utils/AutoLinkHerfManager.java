package com.hr.laonianshejiao.utils;

import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.hr.laonianshejiao.utils.autolinktextview.AutoLinkTextView;

/**
 * Puts a post's text into an AutoLinkTextView. Text holding &lt;a href&gt; tags is shown as HTML
 * with those links; plain text gets its web addresses linked.
 */
public class AutoLinkHerfManager {

    @SuppressWarnings("deprecation")
    public static void setContent(String content, AutoLinkTextView textView) {
        // Null is shown as empty text.
        if (content == null) {
            content = "";
        }
        // Both substrings must be present. Once text is taken as HTML, bare web addresses in it
        // are not linked.
        if (content.contains("<a ") && content.contains("href")) {
            textView.setText(Html.fromHtml(content));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setAutoLinkText(content);
        }
    }
}
