package com.hr.laonianshejiao.utils.easyLogin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the one-key login's background work on one shared thread.
 */
public class ExecutorManager {
    /**
     * One thread runs every task, one at a time, in the order given. This class never shuts it
     * down.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
