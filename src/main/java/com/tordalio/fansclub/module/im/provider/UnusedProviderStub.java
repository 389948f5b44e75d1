/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tordalio.fansclub.module.im.provider;

class UnusedProviderStub {
}
