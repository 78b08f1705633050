/*
 * Reacts to the charger being unplugged. It stops ServiceScreenStatus, then opens
 * StopSecurityActivity in a fresh task, passing the Type extra "Charging".
 */
package phone.security.guard.antitheft.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import phone.security.guard.antitheft.serviceclass.ServiceScreenStatus;

public class ChargingConnectionReceiver extends BroadcastReceiver {
    public ChargingConnectionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this one action is checked, so any other broadcast delivered here has no effect.
        if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {

            context.stopService(new Intent(context, ServiceScreenStatus.class));
            Intent alarm = new Intent();
            alarm.setClassName("phone.security.guard.antitheft", "phone.security.guard.antitheft.StopSecurityActivity");
            // A receiver's context has no activity task, so NEW_TASK is needed to start an
            // activity from here.
            alarm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            alarm.putExtra("Type", "Charging");
            context.startActivity(alarm);
        }
    }
}
