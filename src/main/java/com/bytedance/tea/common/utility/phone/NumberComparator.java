/*
 * Orders PhoneEntry objects by their number string, placing null entries after non-null ones.
 */
package com.bytedance.tea.common.utility.phone;

import java.util.Comparator;

final class NumberComparator implements Comparator<PhoneUtils.PhoneEntry> {
    @Override
    public int compare(PhoneUtils.PhoneEntry left, PhoneUtils.PhoneEntry right) {
        // A null left side always counts as larger, so two nulls also compare as 1.
        if (left == null) {
            return 1;
        } else if (right == null) {
            return -1;
        } else {
            return left.number.compareTo(right.number);
        }
    }
}
