/*
 * A callback pair that a dialog uses to report its confirm and cancel buttons.
 */
package com.tordalio.fansclub.module;

public interface DialogActionListener {
    void commit();
    void cancel();
}
