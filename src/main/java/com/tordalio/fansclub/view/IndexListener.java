/*
 * Callback for being told that a selected index has changed.
 */
package com.tordalio.fansclub.view;

public interface IndexListener {
	void onIndexChanged(int index);
}
