/*
 * Filters typing in money fields. DigitsKeyListener(false, true) first strips anything other than
 * digits and a decimal point. filter then rejects edits once the field holds 8 characters, turns a
 * leading "." into "0.", blocks digits after a lone "0", and limits fraction digits to digits
 * (default 2). Returning "" drops the typed text, while returning the source keeps it.
 */
package com.hr.laonianshejiao.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 对输入的文本进行过滤
 * 要求：
 * 1、最多8个字符
 * 2、小数点后面两位
 */
public class MoneyValueFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";

    //小数位数
    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    //设置小数位的位数
    public MoneyValueFilter setDigits(int d) {
        // Returns this so the call can be chained after the constructor.
        digits = d;
        return this;

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null result means the parent filter changed the text, so the checks below run on
        // its output instead.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // The 8-character limit counts only the existing text, even when the edit replaces a
        // selection.
        if (dest.toString().length() >= 8) {
            //超过8位以后的字符全部抹去
            return "";
        }

        //其他情况，比如输入字符要根据输入框里面字符的情况再做分析
        if (source.toString().equals(".") && dstart == 0)
            return "0.";

        //首位为0时后面只能接小数点
        if (!source.toString().equals(".") && dest.toString().equals("0"))
            return "";

        int dlen = dest.length();

        //如果已经小数位已经存在了，那么就要看看输入的字符位置
        for (int i = 0; i < dstart; i++) {
            // Handles a decimal point before the cursor. With dest "12.3", dlen is 4 and the point
            // is at i=2, so typing one digit gives 4-3+1=2 and is allowed; typing into "12.34"
            // gives 3, which is more than 2, so the digit is rejected.
            if (dest.charAt(i) == '.') {
                //如果字符插入的位置是在小数点的后面
                return (dlen - (i + 1) + len > digits) ?
                        "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }

        //插入位置前面没有小数点，那么判断新的字符是否包括小数点
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                //已经存在小数点，看看小数点后面是不是超过允许的位数了
                if ((dlen - dend) + (end - (i + 1)) > digits) {
                    return "";
                }
                else
                    break;  //不超过允许的位数，可以截取。
            }
        }


        //是正常字符
        return new SpannableStringBuilder(source, start, end);

    }
}
