package com.valmelor.android.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs small jobs on one background thread, in order. */
public class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
