/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tordalio.fansclub.manager;

class ReservedSlot {
}
