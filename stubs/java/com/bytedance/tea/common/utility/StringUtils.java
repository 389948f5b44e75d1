// Stands in for the ByteDance analytics utility StringUtils (com.bytedance.tea), which is not
// served: only the emptiness check its callers use.
package com.bytedance.tea.common.utility;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
