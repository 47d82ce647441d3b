package ir.tapsell.plus;

import android.util.Log;

/**
 * The library's log: failures at error level, routine steps at debug level.
 */
public class Logger {

    /**
     * With no flag, the message is logged as an error.
     */
    public static void log(String tag, String message) {
        log(true, tag, message);
    }

    public static void log(boolean isError, String tag, String message) {
        if (isError) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
