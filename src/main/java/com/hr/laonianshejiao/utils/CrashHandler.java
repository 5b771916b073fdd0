/*
 * Installs itself as the process-wide default uncaught-exception handler, and on each crash writes
 * a timestamped log before delegating. init must run first, because it captures the application
 * context used for the file location and remembers the handler it replaces. uncaughtException then
 * saves the thread name and stack trace, and passes the exception on to that earlier handler so
 * normal crash handling still follows.
 */
package com.hr.laonianshejiao.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the stack trace of an uncaught exception to files/crash/ of the app, then hands the
 * exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    private Context mContext;
    private Thread.UncaughtExceptionHandler mPreviousHandler;

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The log is written first because the earlier handler may end the process.
        saveCrash(thread, throwable);
        if (mPreviousHandler != null) {
            mPreviousHandler.uncaughtException(thread, throwable);
        }
    }

    private void saveCrash(Thread thread, Throwable throwable) {
        File dir = new File(mContext.getFilesDir(), "crash");
        dir.mkdirs();
        // Millisecond precision keeps two crashes within the same second in separate files.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        File file = new File(dir, "crash-" + time + ".log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            Log.e(TAG, "could not write crash log", e);
        }
    }
}
