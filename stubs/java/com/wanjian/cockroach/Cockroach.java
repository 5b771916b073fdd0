// Stand-in for Cockroach: keeps the app alive by handing uncaught exceptions (main looper and other threads) to a handler.
package com.wanjian.cockroach;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static ExceptionHandler exceptionHandler;
    private static boolean installed;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler handler) {
        exceptionHandler = handler;
        if (installed) {
            return;
        }
        installed = true;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                exceptionHandler.handlerException(t, e);
            }
        });
        // Under the JVM test host (Robolectric) the test drives the main looper, and a Looper.loop()
        // entered there would never return: there only the other threads are covered.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Runs the main loop from inside this message so a throw lands here instead of killing the process.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        exceptionHandler.handlerException(Looper.getMainLooper().getThread(), e);
                    }
                }
            }
        });
    }
}
