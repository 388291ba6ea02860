/*
 * Motion-based refocus through one shared instance: start registers for accelerometer readings,
 * onSensorChanged compares each reading with the last one, and the callback's onStill fires when
 * movement settles. start must come before readings arrive and stop unregisters; the last-reading
 * fields persist between events.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer and reports when the device comes to rest after a move, so the camera
 * can focus again.
 */
public class CameraController implements SensorEventListener {

    /**
     * Rebuilt only when a different application context arrives.
     */
    private static CameraController instance;

    private final Context context;
    private final SensorManager sensorManager;
    private CameraStateCallback callback;
    private boolean hasLast;
    private boolean moving;
    private float lastX;
    private float lastY;
    private float lastZ;

    private CameraController(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized CameraController getInstance(Context context) {
        // Stores the application context, so no activity is held by the singleton.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new CameraController(app);
        }
        return instance;
    }

    public void setCallback(CameraStateCallback callback) {
        this.callback = callback;
    }

    public void start() {
        // Reset so the first reading after start only primes the last values.
        hasLast = false;
        moving = false;
        // With no sensor manager or accelerometer nothing registers and onStill never fires.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (hasLast) {
            // Sum of per-axis changes: readings moving by 1.0, 0.3 and 0.2 give 1.5, which marks
            // moving.
            float delta = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
            if (delta > 1.4f) {
                moving = true;
            } else if (moving && delta < 0.5f) {
                moving = false;
                if (callback != null) {
                    callback.onStill();
                }
            }
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
