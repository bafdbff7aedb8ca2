// Stand-in for the RongCloud IM kit (not served here): the kit's log, written to android.util.Log.
package io.rong.common.rlog;

import android.util.Log;

public final class RLog {
    private static int level = Log.WARN;
    private static boolean debug = false;

    private RLog() {
    }

    /**
     * Lines below level are dropped; debug lets verbose and debug lines through as well.
     */
    public static void setLogLevel(int logLevel, boolean isDebug) {
        level = logLevel;
        debug = isDebug;
    }

    public static void d(String tag, String msg) {
        if (debug && level <= Log.DEBUG) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (level <= Log.INFO) Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (level <= Log.ERROR) Log.e(tag, msg);
    }
}
