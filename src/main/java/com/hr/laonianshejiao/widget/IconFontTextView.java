package com.hr.laonianshejiao.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows icon-font glyphs from assets/iconfont.ttf.
 */
public class IconFontTextView extends AppCompatTextView {

    /**
     * The font is loaded once per process and shared. If loading fails, the next view created
     * tries again.
     */
    private static Typeface iconFont;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (iconFont == null) {
            try {
                iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
            } catch (RuntimeException e) {
                // Without the font file the text keeps the default typeface.
                return;
            }
        }
        setTypeface(iconFont);
    }
}
