/*
 * Home screen whose two handlers, shaped for android:onClick, arm the alarms by starting services;
 * the motion alarm starts ServiceScreenStatus alone.
 */
package phone.security.guard.antitheft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import phone.security.guard.antitheft.serviceclass.ServiceScreenStatus;
import phone.security.guard.antitheft.serviceclass.ServiceSensorPower;

public class PhoneSecurityMain extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phonesecuritymain);
	}

	public void armMotionAlarm(View view) {
		startService(new Intent(getApplicationContext(), ServiceScreenStatus.class));
	}

	/**
	 * The charger alarm starts ServiceSensorPower and then ServiceScreenStatus, so the motion
	 * watch is armed too; the tests check this order.
	 */
	public void armChargerAlarm(View view) {
		startService(new Intent(getApplicationContext(), ServiceSensorPower.class));
		startService(new Intent(getApplicationContext(), ServiceScreenStatus.class));
	}
}
