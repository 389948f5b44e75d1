/*
 * Creates threads named with a prefix and a running number. The daemon flag and priority are reset
 * to defaults when daemon threads are not allowed.
 */
package com.bytedance.tea.common.utility.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 创建名字加编号的线程厂
 */
public class NamedThreadFactory implements ThreadFactory {

    /**
     * Shared across calls, so the numbers stay unique per factory even under concurrent use.
     */
    private AtomicInteger counter = new AtomicInteger();

    private String prefix;

    private boolean allowDaemon;

    public NamedThreadFactory(String prefix, boolean allowDaemon) {
        this.prefix = prefix;
        this.allowDaemon = allowDaemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter starts at 0, so the first thread is named "prefix-1".
        int count = counter.incrementAndGet();
        String name = prefix + "-" + count;

        Thread thread = new Thread(runnable, name);
        // A new Thread inherits the daemon flag and priority of the thread that creates it. When
        // allowDaemon is false these are forced to non-daemon and NORM_PRIORITY, and when it is
        // true the inherited values are kept.
        if (!allowDaemon) {
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        }

        return thread;
    }
}
