/*
 * Input filter that drops an edit whose inserted text equals a single space; other input, such as
 * "a b", is kept as typed.
 */
package com.tordalio.fansclub;

import android.text.InputFilter;
import android.text.Spanned;

public class NoSpaceInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ")) { // 不准输入空格
            return "";
        }
        return null; // keep original
    }
}
