/*
 * Installs itself as the default uncaught-exception handler so that a crash first writes a log
 * file through CrashLogWriter and is then passed on to the handler that was installed before.
 * getInstance returns one shared instance, and init must run before any crash, since it captures
 * the earlier handler that uncaughtException forwards to.
 */
package com.beltebex.halo.crash;

import android.content.Context;
import android.os.Process;

import java.lang.Thread.UncaughtExceptionHandler;

public class CrashHandler implements UncaughtExceptionHandler {

    private static CrashHandler instance;
    private UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
        super();
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    // writes the crash log on a separate thread and waits up to 3 s for it (its looper never ends); always reports "not handled"
    private boolean saveCrashLog(final Throwable ex) {
        if (ex == null) {
            return false;
        }

        final StackTraceElement[] stackTrace = ex.getStackTrace();
        final String message = ex.getMessage();

        final CrashLogWriter writer = new CrashLogWriter(this, message, stackTrace);
        writer.start();
        try {
            writer.join(3000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        return false;
    }

    public void init(final Context context) {
        // The earlier handler is kept before this one replaces it; uncaughtException relies on it
        // to pass the crash on.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        // saveCrashLog returns false in every case, so the else branch, which waits 3 s and then
        // kills the process with exit code 10, runs only when no earlier handler was captured.
        if (!saveCrashLog(ex) && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }

            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

}
