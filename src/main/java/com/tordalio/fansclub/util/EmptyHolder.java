/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tordalio.fansclub.util;

class EmptyHolder {
}
