/*
 * String helpers for percent formatting, UUID generation, whitespace stripping, display-width
 * counting and removing characters outside the Basic Multilingual Plane.
 */
package com.tordalio.fansclub.util;

import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

public class StringUtils {

    /**
     * 将float转为百分比数值
     */
    public static String formatPercent(float f) {
        // The cast truncates toward zero, so 0.999f gives "99%" and 0.256f gives "25%"; Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, "%d%%", (int) (100 * f));
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String removeWhitespace(String oriString) {
        if (oriString == null) return null;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(oriString);
        // Walking from the end means deleteCharAt shifts only characters that were already
        // checked, so no index is skipped; for example, " a\tb\n" becomes "ab".
        for (int i = stringBuilder.length() - 1; i >= 0; i--) {
            if (' ' == stringBuilder.charAt(i)
                    || '\n' == stringBuilder.charAt(i)
                    || '\t' == stringBuilder.charAt(i)
                    || '\r' == stringBuilder.charAt(i)) {
                stringBuilder.deleteCharAt(i);
            }
        }
        return stringBuilder.toString();
    }

    public static String generateUuidNoDash() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Get the display length of a given string.
     * A Chinese character or Japanese means two display length.
     */
    public static int getDisplayLength(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }

        int displayLength = 0;
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            // Characters 1 to 0x7E count as one. Everything else, including NUL, DEL and each half
            // of a surrogate pair, counts as two, so "ab中" gives 4 and a single emoji gives 4.
            if (c > 0x00 && c < 0x7F) {
                displayLength++;
            } else {
                displayLength += 2;
            }
        }
        return displayLength;
    }

    /**
     * 去掉超出BMP范围字符，留下BMP范围内的字符
     *
     * @param str 可能包含超出BMP范围的字符的字符串，如emoji
     * @return 去掉超出BMP范围字符的字符串
     */
    public final static String removeSupplementaryChars(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int cpCount = str.length();
        int codePointCount = str.codePointCount(0, cpCount);
        // Equal counts mean the string has no surrogate pairs, so the original string is returned
        // without building a copy.
        if (codePointCount == str.length()) {
            // 表明没有超出BMP的字符
            return str;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int offset = 0; offset < str.length(); ) {
            int codePoint = str.codePointAt(offset);
            // Advancing by charCount steps over both halves of a pair, so "a", an emoji and "b"
            // together yield "ab".
            offset += Character.charCount(codePoint);
            if (!Character.isSupplementaryCodePoint(codePoint)) {
                stringBuilder.appendCodePoint(codePoint);
            }
        }

        return stringBuilder.toString();
    }
}
