/*
 * Empty package-private class; it declares no members and adds no behavior.
 */
package com.tordalio.fansclub.http.retrofit;

class HttpHelper {
}
