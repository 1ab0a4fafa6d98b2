/*
 * Runs submitted Runnables on one shared, static thread pool whose threads are named from a
 * numbered pattern. Callers only hand tasks to execute and never manage the pool's lifecycle.
 */
package com.mimelix.utils;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工具类
 *
 */
public class ThreadPoolUtils {

    private static final ThreadFactory threadFactory = new ThreadFactoryBuilder()
            .setNameFormat("mimelix-ThreadPoolUtils-thread-%d")
            .build();

    /**
     * Keeps 10 core threads and grows toward 20 only after the 5000-slot queue is full. When
     * threads and queue are both full, CallerRunsPolicy runs the task on the submitting thread,
     * which slows the caller. A keep-alive of 0 lets the extra threads end as soon as they are
     * idle.
     */
    private static ExecutorService threadPoolExecutor = new ThreadPoolExecutor(
            10, 20, 0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(5000),
            threadFactory,
            new ThreadPoolExecutor.CallerRunsPolicy());

    public static void execute(Runnable runnable){
        threadPoolExecutor.execute(runnable);
    }


}
