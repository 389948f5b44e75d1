/*
 * Hands a loaded list, as a raw List, to FindPraiseFragment.showPraise together with the type
 * string fixed when the callback was created. Each request's result therefore reaches the fragment
 * labelled with its own type.
 */
package com.tordalio.fansclub.module.find;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;

import java.util.List;

class PraiseListCallback extends BusinessCallback {

    final FindPraiseFragment fragment;
    final String type;

    PraiseListCallback(FindPraiseFragment fragment, BaseView view, String type) {
        super(view);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;
        fragment.showPraise(type, data);
    }

}
