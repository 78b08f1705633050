/*
 * Keeps a ScreenStatusReceiver listening for screen-off, screen-on and user-present broadcasts
 * while the service runs. onCreate builds it, onStartCommand registers it and onDestroy
 * unregisters it.
 */
package phone.security.guard.antitheft.serviceclass;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import phone.security.guard.antitheft.broadcastreceiver.ScreenStatusReceiver;

public class ServiceScreenStatus extends Service {
    private ScreenStatusReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new ScreenStatusReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // The receiver is registered on the application context, and onDestroy unregisters it from
        // that same context.
        getApplicationContext().registerReceiver(receiver, filter);

        // START_STICKY asks the system to recreate the service if it is killed, so the listening
        // resumes.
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
