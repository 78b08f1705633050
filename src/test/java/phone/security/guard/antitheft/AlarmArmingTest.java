/*
 * Exercises under Robolectric how the alarms are armed and fired: the home buttons' service
 * starts, the charging path through ServiceSensorPower and ChargingConnectionReceiver, and the
 * motion path from ServiceScreenStatus through the screen broadcasts to ServiceSensor and its
 * accelerometer readings. ShadowApplication keeps started and stopped services and activities as
 * queues, so each getNext call consumes one entry, and a later null shows that nothing else
 * happened.
 */
package phone.security.guard.antitheft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import phone.security.guard.antitheft.broadcastreceiver.ChargingConnectionReceiver;
import phone.security.guard.antitheft.serviceclass.ServiceScreenStatus;
import phone.security.guard.antitheft.serviceclass.ServiceSensor;
import phone.security.guard.antitheft.serviceclass.ServiceSensorPower;

@RunWith(RobolectricTestRunner.class)
public class AlarmArmingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    /**
     * Consumes the next started activity and requires it to be StopSecurityActivity carrying the
     * given Type extra.
     */
    private void assertAlarmStarted(String type) {
        Intent alarm = shadowApp.getNextStartedActivity();
        assertEquals(StopSecurityActivity.class.getName(), alarm.getComponent().getClassName());
        assertEquals(type, alarm.getStringExtra("Type"));
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper, so it is idled before asserting, letting
        // registered receivers run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeButtonsStartTheirServices() {
        PhoneSecurityMain home = Robolectric.setupActivity(PhoneSecurityMain.class);
        home.findViewById(R.id.motion_alarm).performClick();
        assertEquals(ServiceScreenStatus.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        // The motion button must start exactly one service.
        assertNull(shadowApp.getNextStartedService());
        home.findViewById(R.id.charger_alarm).performClick();
        assertEquals(ServiceSensorPower.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        assertEquals(ServiceScreenStatus.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void unpluggingStartsTheChargingAlarm() {
        // Creates the service and delivers one start with flags 0 and startId 1, as the system
        // would.
        Robolectric.buildService(ServiceSensorPower.class).create().startCommand(0, 1);
        broadcast(Intent.ACTION_POWER_DISCONNECTED);
        assertAlarmStarted("Charging");
        // Unplugging is expected to fire the Charging alarm and also stop ServiceScreenStatus.
        assertEquals(ServiceScreenStatus.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());

        // The receiver is called directly with POWER_CONNECTED, and no alarm activity may result.
        new ChargingConnectionReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void movingThePhoneWithTheScreenOffStartsTheMotionAlarm() {
        Robolectric.buildService(ServiceScreenStatus.class).create().startCommand(0, 1);
        broadcast(Intent.ACTION_SCREEN_ON);
        // Screen on alone must not start ServiceSensor.
        assertNull(shadowApp.getNextStartedService());
        broadcast(Intent.ACTION_SCREEN_OFF);
        // The intent the receiver sent is reused below to build ServiceSensor the way the system
        // would.
        Intent watch = shadowApp.getNextStartedService();
        assertEquals(ServiceSensor.class.getName(), watch.getComponent().getClassName());

        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Application.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Registered here so that ServiceSensor's getDefaultSensor finds an accelerometer when it
        // is created.
        sensors.addSensor(accelerometer);
        ServiceSensor service = Robolectric.buildService(ServiceSensor.class, watch).create().startCommand(0, 1).get();
        // Rest, then a reading 0.2 away that stays under the threshold, then one 4.0 away that
        // fires; the null check before each send shows no alarm came earlier.
        float[][] readings = {{0.3f, 0.2f, 9.8f}, {0.4f, 0.2f, 9.7f}, {2.5f, 1.2f, 9.0f}};
        for (float[] values : readings) {
            assertNull(shadowApp.getNextStartedActivity());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(values).setTimestamp(1L).build());
        }
        assertAlarmStarted("Sensor");
        // After firing, the service is no longer registered for sensor events.
        assertFalse(sensors.hasListener(service));

        broadcast(Intent.ACTION_USER_PRESENT);
        // Unlocking must stop the motion watch.
        assertEquals(ServiceSensor.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
    }
}
