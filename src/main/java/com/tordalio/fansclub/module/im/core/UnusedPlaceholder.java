/*
 * Declares an empty package-private class with no declared members.
 */
package com.tordalio.fansclub.module.im.core;

class UnusedPlaceholder {
}
