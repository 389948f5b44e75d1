package com.draleno.corelib.business;

import com.draleno.corelib.base.BaseView;

/**
 * A {@link BusinessCallback} used by the follow buttons.
 */
public class ApiCallback extends BusinessCallback {
    /**
     * Results arrive on the main thread; with no view, messages become toasts.
     */
    public ApiCallback(BaseView view) {
        super(view);
    }
}
