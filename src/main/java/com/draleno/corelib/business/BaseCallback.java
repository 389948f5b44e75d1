package com.draleno.corelib.business;

import com.draleno.corelib.base.BaseView;

/**
 * A {@link BusinessCallback} used by list and delete screens.
 */
public class BaseCallback extends BusinessCallback {
    /**
     * Results arrive on the main thread; with no view, messages become toasts.
     */
    public BaseCallback(BaseView view) {
        super(view);
    }
}
