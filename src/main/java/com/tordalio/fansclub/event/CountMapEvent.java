/*
 * Event carrying a string-to-integer count map, stored as passed, not copied.
 */
package com.tordalio.fansclub.event;

import java.util.Map;

public class CountMapEvent {

    public final Map<String, Integer> counts;

    public CountMapEvent(Map<String, Integer> counts) {
        this.counts = counts;
    }
}
