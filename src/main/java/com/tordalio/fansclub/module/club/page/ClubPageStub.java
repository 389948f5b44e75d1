/*
 * An empty public class with no fields or methods.
 */
package com.tordalio.fansclub.module.club.page;

public class ClubPageStub {
}
