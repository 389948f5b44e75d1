/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.tordalio.fansclub.module.popup;

class Placeholder {}
