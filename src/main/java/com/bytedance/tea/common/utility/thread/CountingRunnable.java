/*
 * Wraps a ThreadPlus task so the shared ThreadPlus.threadCount goes up before the task runs and
 * down after it finishes, logging both values.
 */
package com.bytedance.tea.common.utility.thread;

import com.bytedance.tea.common.utility.Logger;

class CountingRunnable implements Runnable {
    final ThreadPlus task;

    CountingRunnable(ThreadPlus task) {
        this.task = task;
    }

    @Override
    public void run() {
        Logger.d("ThreadPlus", "thread count: " + ThreadPlus.threadCount.incrementAndGet());

        // Catching Exception lets the decrement below run after a crashing task. An Error would
        // still skip it.
        try {
            task.run();
        } catch (Exception e) {
            Logger.e("ThreadPlus", "Thread crashed!", e);
        }

        Logger.d("ThreadPlus", "thread count: " + ThreadPlus.threadCount.decrementAndGet());
    }
}
