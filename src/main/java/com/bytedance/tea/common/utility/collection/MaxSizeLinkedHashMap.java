/*
 * Works as an LRU cache that holds at most maxSize entries. Access ordering plus removeEldestEntry
 * drops the least recently used entry after an insert makes the map too large.
 */
package com.bytedance.tea.common.utility.collection;

import java.util.LinkedHashMap;
import java.util.Map;

public class MaxSizeLinkedHashMap<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 3805937866184666407L;

    final int mMaxSize;

    public MaxSizeLinkedHashMap(int maxSize, int initialCapacity) {
        this(maxSize, initialCapacity, false);
    }

    public MaxSizeLinkedHashMap(int maxSize, int initialCapacity, boolean isWideSize) {
        // With access order true, get and put move an entry to the end, so the eldest entry is the
        // least recently used one.
        super(initialCapacity, 0.75f, true);
        this.mMaxSize = maxSize;

        // A non-positive limit is rejected after the superclass is built, so a map that could
        // never hold anything is never returned.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Returning true makes LinkedHashMap remove the eldest entry after a put. With maxSize 2,
        // a third distinct key evicts the entry touched least recently.
        return size() > mMaxSize;
    }
}
