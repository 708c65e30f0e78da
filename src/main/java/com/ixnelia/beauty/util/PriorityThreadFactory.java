package com.ixnelia.beauty.util;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory that creates threads with a custom priority value.
 */
public class PriorityThreadFactory implements ThreadFactory {

    private final int priority;

    /**
     * Creates a thread factory with a given priority value.
     *
     * @param priority Android thread priority; lower values mean higher priority
     */
    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        final Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // This must run inside the new thread, because setThreadPriority applies to
                    // the thread that calls it.
                    Process.setThreadPriority(priority);
                } catch (Throwable t) {
                    // Ignored: the thread still runs with its default priority
                }
                runnable.run();
            }
        };

        // The priority is only applied once the thread starts running the wrapper.
        return new Thread(wrapperRunnable);
    }
}
