// Stand-in for the GrowingIO analytics SDK (com.growingio), a service that is not rebuilt: the
// marker its build plugin leaves on the methods it instruments. It has no effect.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
