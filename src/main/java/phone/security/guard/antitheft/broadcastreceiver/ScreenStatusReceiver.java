/*
 * Starts or stops ServiceSensor according to the broadcast's action and ignores every other
 * action.
 */
package phone.security.guard.antitheft.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import phone.security.guard.antitheft.serviceclass.ServiceSensor;

public class ScreenStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The motion watch arms when the screen goes off and disarms when the owner unlocks the
        // phone; screen on alone changes nothing.
        Intent sensor = new Intent(context, ServiceSensor.class);
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // If ServiceSensor is already running, this only calls its onStartCommand again, so
            // its rest position is kept.
            context.startService(sensor);
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            // Stopping runs ServiceSensor's onDestroy, which unregisters its accelerometer
            // listener.
            context.stopService(sensor);
        }
    }
}
