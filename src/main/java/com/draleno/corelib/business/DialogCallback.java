package com.draleno.corelib.business;

import com.draleno.corelib.base.BaseView;

/**
 * A {@link BusinessCallback} that a screen keeps as its handler for upload steps.
 */
public class DialogCallback extends BusinessCallback {
    /**
     * Results arrive on the main thread; with no view, messages become toasts.
     */
    public DialogCallback(BaseView view) {
        super(view);
    }
}
