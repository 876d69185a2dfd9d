/*
 * Callback pair reporting whether a telemetry operation succeeded or failed.
 */
package app.telemetry;

interface TelemetryListener {
    void onSuccess();

    void onFailure();
}
