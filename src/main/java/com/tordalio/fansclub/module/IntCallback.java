/*
 * A single-method callback that reports a chosen position as an int index.
 */
package com.tordalio.fansclub.module;

public interface IntCallback {
    void onSelected(int index);
}
