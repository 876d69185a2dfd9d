// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): compass headings from the rotation-vector sensor.
package com.mapbox.mapboxsdk.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

class LocationComponentCompassEngine implements CompassEngine, SensorEventListener {
    private final SensorManager sensorManager;
    private final Sensor rotationVectorSensor;
    private final List<CompassListener> compassListeners = new ArrayList<>();
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];

    LocationComponentCompassEngine(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a rotation-vector sensor no heading is ever sent; the Mapbox engine falls back
        // to the accelerometer and magnetic-field sensors.
        rotationVectorSensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) : null;
    }

    @Override
    public void addCompassListener(CompassListener compassListener) {
        if (compassListeners.isEmpty() && rotationVectorSensor != null) {
            sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_UI);
        }
        compassListeners.add(compassListener);
    }

    @Override
    public void removeCompassListener(CompassListener compassListener) {
        compassListeners.remove(compassListener);
        if (compassListeners.isEmpty() && rotationVectorSensor != null) {
            sensorManager.unregisterListener(this, rotationVectorSensor);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The heading is not adjusted for display rotation here, unlike in the Mapbox engine.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);
        float heading = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        for (CompassListener compassListener : new ArrayList<>(compassListeners)) {
            compassListener.onCompassChanged(heading);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        for (CompassListener compassListener : new ArrayList<>(compassListeners)) {
            compassListener.onCompassAccuracyChange(accuracy);
        }
    }
}
