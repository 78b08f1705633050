/*
 * Listens for the charger being unplugged while the service runs. onCreate builds a
 * ChargingConnectionReceiver, onStartCommand registers it for ACTION_POWER_DISCONNECTED on the
 * application context, and onDestroy unregisters it.
 */
package phone.security.guard.antitheft.serviceclass;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import phone.security.guard.antitheft.broadcastreceiver.ChargingConnectionReceiver;

public class ServiceSensorPower extends Service {
    private ChargingConnectionReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new ChargingConnectionReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_DISCONNECTED);
        getApplicationContext().registerReceiver(receiver,filter);

        // START_STICKY asks the system to recreate the service after it is killed, so the listener
        // comes back without a new start request.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        getApplicationContext().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
