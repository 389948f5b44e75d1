/*
 * Keeps elements as weak keys of a WeakHashMap, so an element vanishes from the set once nothing
 * else references it. Iteration works on a snapshot.
 */
package com.bytedance.tea.common.utility.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Simple implementation of a set that does not prevent its entries from being gc'ed.
 */
public class WeakSet<E> implements Iterable<E> {

    /**
     * Only the keys matter here. They are held weakly, and the values carry no meaning.
     */
    private final WeakHashMap<E, Object> map;

    private final Object lock = new Object();

    public WeakSet() {
        map = new WeakHashMap<E, Object>();
    }

    public boolean isEmpty(){
        return this.map.isEmpty();
    }

    public int size(){
        return this.map.size();
    }

    @Override
    public Iterator<E> iterator(){
        // The iterator walks a copied list, so removing through it does not change the set.
        // Collected elements do not appear in the copy.
        ArrayList<E> elements = new ArrayList<>(map.size());
        for (E e : map.keySet())
            if (e != null) elements.add(e);
        return elements.iterator();
    }
}
