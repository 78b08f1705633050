/*
 * Watches the accelerometer from the service's creation until its destruction and takes the first
 * reading as the rest position. When a later reading departs from it by more than THRESHOLD,
 * summed over the three axes, it opens StopSecurityActivity with Type "Sensor". It stops listening
 * when the alarm fires, so one instance raises at most one alarm. ScreenStatusReceiver starts and
 * stops it as the screen turns off and the owner unlocks.
 */
package phone.security.guard.antitheft.serviceclass;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import phone.security.guard.antitheft.StopSecurityActivity;

public class ServiceSensor extends Service implements SensorEventListener {
    // Summed change of the three axes, in m/s^2, that counts as the phone being moved.
    private static final float THRESHOLD = 2f;
    private SensorManager sensorManager;
    private float[] rest;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if it is killed; a new instance takes a fresh
        // rest position from its first reading.
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first reading is the rest position.
        if (rest == null) {
            // Copied so the rest position stays fixed whatever later happens to the event's array.
            rest = event.values.clone();
            return;
        }
        float moved = 0;
        for (int i = 0; i < 3; i++) {
            // With the tests' readings, rest is (0.3, 0.2, 9.8); (0.4, 0.2, 9.7) sums to 0.2 and
            // is ignored, while (2.5, 1.2, 9.0) sums to 4.0 and fires.
            moved += Math.abs(event.values[i] - rest[i]);
        }
        if (moved > THRESHOLD) {
            // Stops listening first so that further movement does not start the alarm again.
            sensorManager.unregisterListener(this);
            Intent alarm = new Intent(this, StopSecurityActivity.class);
            // NEW_TASK is required to start an activity from a service context.
            alarm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            alarm.putExtra("Type", "Sensor");
            startActivity(alarm);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
