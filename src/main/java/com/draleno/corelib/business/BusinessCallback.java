package com.draleno.corelib.business;

import com.draleno.corelib.base.BaseView;

/**
 * The callback a screen hands to a repository request; subclasses override onSuccess and, where
 * they need to, onFailure/onError (see {@link BusinessHandler}).
 */
public class BusinessCallback extends BaseHandler {
    /**
     * Results arrive on the main thread; with no view, messages become toasts.
     */
    public BusinessCallback(BaseView view) {
        super(view);
    }
}
