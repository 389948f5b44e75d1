// Stand-in for the GrowingIO analytics SDK (com.growingio), a service that is not rebuilt: it
// accepts the user id and the tracked fields the app hands it and records nothing.
package com.growingio.android.sdk.collection;

import android.widget.EditText;

public class AbstractGrowingIO {

    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();

    private AbstractGrowingIO() {
    }

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
    }

    public void trackEditText(EditText editText) {
    }
}
