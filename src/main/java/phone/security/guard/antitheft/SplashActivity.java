package phone.security.guard.antitheft;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.velnofen.antitheft.lockpattern.LockPatternActivity;

public class SplashActivity extends Activity {

	private static final int REQ_CREATE_PATTERN = 1;
	private static final int REQ_ENTER_PATTERN = 2;
	public char[] pattern;
	private SharedPreferences sPrefgetValues;
	protected boolean is_active = true;
	protected int min_splashTime = 1000;
	private boolean getV_secondtime = false;
	public String patternPassword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashactivity);
		sPrefgetValues = getSharedPreferences("FirstTimeUserCreate", 0);
		getV_secondtime = sPrefgetValues.getBoolean("UserCreate", false);
		patternPassword = sPrefgetValues.getString("patternpassword", null);
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					while (is_active && (waited < min_splashTime)) {
						sleep(100);
						if (is_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					e.toString();
				} finally {
					if (getV_secondtime) {
						pattern = patternPassword.toCharArray();
						comparePattern();
					} else {
						createPattern();
					}
				}

			}
		};
		splashTread.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQ_CREATE_PATTERN:
			switch (resultCode) {
			case RESULT_OK:
				pattern = data.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
				if (pattern.length > 0) {
					SharedPreferences.Editor ed = sPrefgetValues.edit();
					ed.putString("patternpassword", new String(pattern).trim());
					ed.putBoolean("UserCreate", true);
					ed.commit();
					Intent home = new Intent(this, PhoneSecurityMain.class);
					startActivity(home);
					finish();
				}
				break;

			case RESULT_CANCELED:
				createPattern();
				break;
			case 2: // pattern entry failed
				createPattern();
				break;
			}
			break;

		case REQ_ENTER_PATTERN:
			switch (resultCode) {
			case RESULT_OK:
				Intent home = new Intent(this, PhoneSecurityMain.class);
				startActivity(home);
				finish();
				break;

			case RESULT_CANCELED:
				comparePattern();
				break;

			case 2:
				finish();
				break;
			}
			break;
		}

	}

	public void comparePattern() {
		Intent intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, this, LockPatternActivity.class);
		intent.putExtra(LockPatternActivity.EXTRA_PATTERN, pattern);
		startActivityForResult(intent, REQ_ENTER_PATTERN);
	}

	public void createPattern() {

		Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, this, LockPatternActivity.class);

		startActivityForResult(intent, REQ_CREATE_PATTERN);

	}

}
