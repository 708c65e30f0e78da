// Stand-in for the Linkface liveness SDK (com.linkface.liveness.util.LFSensorManager): registers a listener for the motion sensors that liveness detection reads.
package com.linkface.liveness.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class LFSensorManager {

    private static final int[] SENSOR_TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD,
            Sensor.TYPE_ROTATION_VECTOR};

    private final SensorManager sensorManager;

    public LFSensorManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Sensors the device lacks are skipped.
     */
    public void registerListener(SensorEventListener listener) {
        for (int type : SENSOR_TYPES) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void unregisterListener(SensorEventListener listener) {
        sensorManager.unregisterListener(listener);
    }
}
