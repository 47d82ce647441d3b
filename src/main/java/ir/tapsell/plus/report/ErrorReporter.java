package ir.tapsell.plus.report;

import android.content.Context;

import ir.tapsell.plus.Logger;

/**
 * Reports errors; there is no report server, so each report goes to the log.
 */
public class ErrorReporter {

    public static void report(Context context, String error, String type) {
        // Logged at error level as the type, a space, then the error.
        Logger.log("ErrorReporter", type + " " + error);
    }
}
