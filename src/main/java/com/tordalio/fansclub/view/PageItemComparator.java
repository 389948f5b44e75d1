/*
 * Orders LazyViewPager page items by ascending position, using the difference of the two
 * positions.
 */
package com.tordalio.fansclub.view;

import java.util.Comparator;

class PageItemComparator implements Comparator<LazyViewPager.PageItem> {
        @Override
        public int compare(LazyViewPager.PageItem lhs, LazyViewPager.PageItem rhs) {
            return lhs.position - rhs.position;
        }
    }
