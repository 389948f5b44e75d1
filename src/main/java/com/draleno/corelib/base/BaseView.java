package com.draleno.corelib.base;

/**
 * The view side of a screen's MVP contract.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);

    /**
     * BusinessHandler calls this with the failure text, which may be empty.
     */
    void showMsg(String msg);
}
