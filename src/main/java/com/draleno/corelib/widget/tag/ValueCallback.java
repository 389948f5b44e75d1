/*
 * Generic callback that receives a single value of type T.
 */
package com.draleno.corelib.widget.tag;

public interface ValueCallback<T> {

    void onValue(T value);
}
