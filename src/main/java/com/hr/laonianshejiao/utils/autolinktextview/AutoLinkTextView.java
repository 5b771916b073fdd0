/*
 * Text view that finds web addresses with Android's Patterns.WEB_URL and makes each one clickable.
 * setAutoLinkText wraps the text in a SpannableString and puts a UrlSpan over every match.
 * Clicking a span opens the address with an ACTION_VIEW intent.
 */
package com.hr.laonianshejiao.utils.autolinktextview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;

/**
 * Text view that turns web addresses in its text into links opening the browser.
 */
public class AutoLinkTextView extends AppCompatTextView {

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoLinkText(CharSequence text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = Patterns.WEB_URL.matcher(spannable);
        boolean found = false;
        while (matcher.find()) {
            found = true;
            spannable.setSpan(new UrlSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Link movement is switched on only when a match was found, so text without addresses
        // keeps normal touch handling.
        if (found) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(spannable);
    }

    private static class UrlSpan extends ClickableSpan {
        private final String url;

        UrlSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            String target = url.contains("://") ? url : "http://" + url;
            try {
                widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
