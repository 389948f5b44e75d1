package com.draleno.corelib.business;

import com.draleno.corelib.base.BaseView;

/**
 * The result handler type that the response parsers post to; see {@link BusinessHandler}.
 */
public class BaseHandler extends BusinessHandler {
    /**
     * Results arrive on the main thread; with no view, messages become toasts.
     */
    public BaseHandler(BaseView view) {
        super(view);
    }
}
