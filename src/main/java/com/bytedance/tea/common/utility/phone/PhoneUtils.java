/*
 * Reads the device's line-1 number and returns its SHA-256 hex digest only when it is an 11-digit
 * number beginning with 1, optionally prefixed by +86. Otherwise it returns an empty string.
 * matchPhoneNumber strips everything except '+' and digits and tries each regex in order.
 */
package com.bytedance.tea.common.utility.phone;

import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.tea.common.utility.HashUtils;
import com.bytedance.tea.common.utility.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {
    private static Comparator<PhoneEntry> comparator = new NumberComparator();
    /**
     * Matches every character that is neither a digit nor '+', so separators such as spaces and
     * dashes are removed.
     */
    private static final Pattern nonDigitPattern = Pattern.compile("[^+0-9]");

    public static String getPhoneNumber(TelephonyManager telephonyManager){
        String number = telephonyManager.getLine1Number();
        // A null or empty line number returns "" without hashing.
        if(TextUtils.isEmpty(number)){
            return "";
        }
        List<Pair<Pattern, String>> patterns = new ArrayList<>();
        // The pattern's second group captures the 11-digit local part. For example, "+86
        // 130-0000-0000" is stripped to "+8613000000000", which matches and yields "13000000000".
        patterns.add(Pair.create(Pattern.compile("^(\\+86)?(1\\d{10})$"), "$2"));
        if(!TextUtils.isEmpty(matchPhoneNumber(number,patterns))){
            // The hash is taken over the number as the TelephonyManager returned it, including any
            // separators, not over the matched digits.
            return HashUtils.sha256(number);
        }
         return "";
    }


    private static String matchPhoneNumber(String phoneNumber, List<Pair<Pattern, String>> patterns) {
        if (patterns == null || patterns.size() == 0 || StringUtils.isEmpty(phoneNumber)) {
            return null;
        }
        // Cleaning happens before matching, so the patterns see only '+' and digits.
        String str = nonDigitPattern.matcher(phoneNumber).replaceAll("");
        for (Pair<Pattern, String> pattern : patterns) {
            Matcher matcher = pattern.first.matcher(str);
            if (matcher.matches()) {
                // The first matching pattern wins, and its replacement expression produces the
                // returned string.
                return matcher.replaceAll(pattern.second);
            }
        }
        // Null means no pattern matched, and getPhoneNumber then returns "".
        return null;
    }



    /**
     * number is the key that NumberComparator sorts by.
     */
    public static class PhoneEntry {
        public String number;
        public List<String> values = new ArrayList<>();
    }
}
