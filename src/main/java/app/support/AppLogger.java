/*
 * Writes prefixed breadcrumb messages to Crashlytics; for example, logRequest("/tours") records
 * "Request: /tours".
 */
package app.support;

import com.crashlytics.android.Crashlytics;

public class AppLogger {

    public static void logAction(String action) {
        write("Action: " + action);
    }


    public static void logRequest(String url) {
        write("Request: " + url);
    }


    public static void logRequestError(String message) {
        write("Request error: " + message);
    }

    public static void logStartPage(String message) { write("Start page: " + message);
    }


    private static void write(String message){
        // Any exception from Crashlytics.log is swallowed, so a logging failure doesn't reach the
        // caller.
        try {
            Crashlytics.log(message);
        } catch (Exception e) {
            // logging failures are ignored
        }
    }



}
