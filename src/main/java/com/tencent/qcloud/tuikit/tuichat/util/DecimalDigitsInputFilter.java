/*
 * Input filter for an EditText that allows at most one decimal point and at most decimalPlaces
 * digits after it, blocking new input once that limit is reached.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalPlaces;

    public DecimalDigitsInputFilter(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 限制输入的小数点位数
        if (source.equals(".") && dest.toString().contains(".")) {
            return "";
        }
        String temp = dest.toString();
        String[] parts = temp.split("\\.");
        // With decimalPlaces 2 and dest "3.14", typing "5" gives parts[1] = "14", length 2, so the
        // input is rejected. Deletions have an empty source and pass.
        if (parts.length > 1 && parts[1].length() == decimalPlaces && source.length() > 0) {
            return "";
        }
        // Null tells the framework to accept the source unchanged.
        return null;
    }
}
