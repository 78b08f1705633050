/*
 * Shows a splash screen for at least one second, then sends the user to the lock-pattern screen.
 * First-time users create a pattern; returning users must match the stored one. Both facts live in
 * the private "FirstTimeUserCreate" preferences: "UserCreate" marks that a pattern exists, and
 * "patternpassword" holds it. A background timing thread calls createPattern or comparePattern.
 * onActivityResult then opens PhoneSecurityMain or relaunches the same request.
 */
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
	private SharedPreferences preferences;
	protected boolean is_active = true;
	/**
	 * Minimum splash time in milliseconds, counted in 100 ms steps.
	 */
	protected int min_splashTime = 1000;
	private boolean secondTime = false;
	public String patternPassword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashactivity);
		preferences = getSharedPreferences("FirstTimeUserCreate", MODE_PRIVATE);
		secondTime = preferences.getBoolean("UserCreate", false);
		patternPassword = preferences.getString("patternpassword", null);
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// With min_splashTime at 1000 this takes ten 100 ms sleeps, and waited only
					// grows while is_active holds.
					while (is_active && (waited < min_splashTime)) {
						sleep(100);
						if (is_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					e.toString();
				} finally {
					if (secondTime) {
						pattern = patternPassword.toCharArray();
						comparePattern();
					} else {
						createPattern();
					}
				}

			}
		};
		splashThread.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQ_CREATE_PATTERN:
			switch (resultCode) {
			case RESULT_OK:
				pattern = data.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
				// Only a non-empty pattern is stored and sets UserCreate, so later launches
				// compare instead of create.
				if (pattern.length > 0) {
					SharedPreferences.Editor ed = preferences.edit();
					ed.putString("patternpassword", new String(pattern).trim());
					ed.putBoolean("UserCreate", true);
					ed.commit();
					Intent home = new Intent(this, PhoneSecurityMain.class);
					startActivity(home);
					finish();
				}
				break;

			// Cancelling or failing creation starts it again, so there is no way past this screen
			// without a pattern.
			case RESULT_CANCELED:
				createPattern();
				break;
			case LockPatternActivity.RESULT_FAILED:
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

			// A failed comparison closes the splash, while a cancel reopens the comparison.
			case LockPatternActivity.RESULT_FAILED:
				finish();
				break;
			}
			break;
		}

	}

	public void comparePattern() {
		Intent intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, this, LockPatternActivity.class);
		// The stored pattern goes along so LockPatternActivity can compare the drawn one against
		// it.
		intent.putExtra(LockPatternActivity.EXTRA_PATTERN, pattern);
		startActivityForResult(intent, REQ_ENTER_PATTERN);
	}

	public void createPattern() {

		Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, this, LockPatternActivity.class);

		startActivityForResult(intent, REQ_CREATE_PATTERN);

	}

}
