/*
 * Declares a logging contract with ten severity methods, from trace and verbose up to fatal,
 * critical and alert. Every method takes two strings, args and message, and error, warning, fatal,
 * critical and alert also take a Throwable named counterexample.
 */
package logging;

public interface Logger {

    void logError(java.lang.String args, java.lang.String message, Throwable counterexample);

    void logDebug(java.lang.String args, java.lang.String message);

    void logWarning(java.lang.String args, java.lang.String message, Throwable counterexample);

    void logInfo(java.lang.String args, java.lang.String message);

    void logVerbose(java.lang.String args, java.lang.String message);

    void logTrace(java.lang.String args, java.lang.String message);

    void logFatal(java.lang.String args, java.lang.String message, Throwable counterexample);

    void logNotice(java.lang.String args, java.lang.String message);

    void logCritical(java.lang.String args, java.lang.String message, Throwable counterexample);

    void logAlert(java.lang.String args, java.lang.String message, Throwable counterexample);
}
