package com.draleno.corelib.base;

/**
 * The presenter side of a screen's MVP contract.
 */
public interface BasePresenter {
    /**
     * The contract fixes neither thread nor call order for these two.
     */
    void start();

    void destroy();
}
