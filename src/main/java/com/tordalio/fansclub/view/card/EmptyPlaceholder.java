/*
 * Declares an empty package-private class with no members.
 */
package com.tordalio.fansclub.view.card;

class EmptyPlaceholder {
}
