/*
 * Runs work on one of two shared static pools: an unbounded cached pool or a pool of five fixed
 * threads. A ThreadPlus either wraps a Runnable or is subclassed to override run. execute submits
 * it to the pool chosen at construction and wraps it in CountingRunnable when debug logging is on.
 */
package com.bytedance.tea.common.utility.thread;

import com.bytedance.tea.common.utility.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 封装线程池
 */
public class ThreadPlus implements Runnable {

    /**
     * Grows threads as needed. The factory allows daemon threads, so each thread keeps the
     * creator's daemon flag and priority.
     */
    private static final ExecutorService cachedPool = Executors.newCachedThreadPool(new NamedThreadFactory("ThreadPlus-cached", true));

    /**
     * At most five tasks run at once, and further ones queue.
     */
    private static final ExecutorService fixedPool = Executors.newFixedThreadPool(5, new NamedThreadFactory("ThreadPlus-fixed", true));

    /**
     * Changed only by CountingRunnable, so it counts running tasks only when they were submitted
     * under debug logging.
     */
    protected static final AtomicInteger threadCount = new AtomicInteger();

    private final boolean useFixed;
    private Runnable runnable;

    /**
     * Both pools are static, so after this call later submits through any ThreadPlus are rejected
     * by the executors.
     */
    public static void shutdownPools() {
        cachedPool.shutdown();
        fixedPool.shutdown();
    }

    @SuppressWarnings("unused")
    public ThreadPlus() {
        this(false);
    }

    /**
     * Without a Runnable, run does nothing unless a subclass overrides it.
     */
    public ThreadPlus(boolean useFixed) {
        this.useFixed = useFixed;
    }

    @SuppressWarnings("unused")
    public ThreadPlus(Runnable runnable, String threadName, boolean useFixed) {
        this.runnable = runnable;
        this.useFixed = useFixed;
    }

    public void execute() {
        Runnable runnable = this;
        // Counting and logging are added only in debug mode, and otherwise the task is submitted
        // directly.
        if (Logger.debug()) {
            runnable = new CountingRunnable(this);
        }
        if (useFixed) {
            fixedPool.submit(runnable);
        } else {
            cachedPool.submit(runnable);
        }
    }

    @Override
    public void run() {
        // A null runnable makes run a no-op.
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Null is ignored, and a non-null task skips the thread counting.
     */
    public static void executeCached(Runnable runnable) {
        if (runnable != null) {
            cachedPool.submit(runnable);
        }
    }
}
