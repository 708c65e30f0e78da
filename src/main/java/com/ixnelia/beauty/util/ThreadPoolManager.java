/*
 * Lazily created singleton that owns one shared ThreadPoolExecutor for background work. Threads
 * come from PriorityThreadFactory at Android background priority, and the pool size is twice the
 * processor count.
 */
package com.ixnelia.beauty.util;

import android.os.Process;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private final ThreadPoolExecutor executor;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built manager.
     */
    private static volatile ThreadPoolManager instance;

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();

    /**
     * keepAliveTime keepAliveTime指线程池中多余等待的线程所能活着的时间
     */
    private static final long keepAliveTime = 60;

    private ThreadPoolManager() {
        ThreadFactory tf = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        // Core and maximum sizes are equal and the queue is unbounded, so on 4 cores the pool
        // keeps 8 threads. Extra tasks wait in the queue instead of being rejected, and the
        // 60-second keep-alive never removes core threads.
        executor = new ThreadPoolExecutor(cpuCount * 2, cpuCount * 2, keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), tf);
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }
}
