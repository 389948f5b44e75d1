package com.draleno.corelib.business;

import com.draleno.corelib.util.Logger;

/**
 * Work for a background thread: start() runs {@link #execute()} on a new thread. A subclass puts
 * its work in execute() or in one of the hooks execute() runs (doInBackground, process,
 * runInBackground). Calling execute() directly runs the work on the calling thread.
 */
public abstract class BusinessTask extends Thread {

    /**
     * Final, so the work always runs through execute. Only BusinessException is caught and logged;
     * the thread then ends.
     */
    @Override
    public final void run() {
        try {
            execute();
        } catch (BusinessException e) {
            Logger.error(getClass().getSimpleName(), "task failed: " + e.getMessage());
        }
    }

    /**
     * The hooks run in this order, and a throw skips those that follow.
     */
    public void execute() throws BusinessException {
        doInBackground();
        process();
        runInBackground();
    }

    public void doInBackground() throws BusinessException {
    }

    public void process() throws BusinessException {
    }

    public void runInBackground() throws BusinessException {
    }
}
