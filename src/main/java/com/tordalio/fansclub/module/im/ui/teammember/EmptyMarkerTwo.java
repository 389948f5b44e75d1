/*
 * Declares an empty public class with no fields or methods.
 */
package com.tordalio.fansclub.module.im.ui.teammember;

public class EmptyMarkerTwo {
}
