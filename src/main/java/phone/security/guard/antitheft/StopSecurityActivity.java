/*
 * Alarm screen that flashes the background red and blue, blinks the camera torch and loops a siren
 * at full volume until the stored pattern is drawn. onCreate starts all three and loads the
 * pattern saved by SplashActivity. A touch opens LockPatternActivity in compare mode. A match
 * stops the monitoring services chosen by the "Type" extra, shuts down the torch, camera and
 * siren, and opens PhoneSecurityMain; a cancel or failure reopens the pattern screen. The blink
 * thread and the result handler share the camera and its Parameters, so blinking is stopped before
 * the camera is released.
 */
package phone.security.guard.antitheft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.velnofen.antitheft.lockpattern.LockPatternActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import phone.security.guard.antitheft.serviceclass.ServiceScreenStatus;
import phone.security.guard.antitheft.serviceclass.ServiceSensor;
import phone.security.guard.antitheft.serviceclass.ServiceSensorPower;

public class StopSecurityActivity extends Activity {
	private LinearLayout layout;
	private static final int REQ_ENTER_PATTERN = 2;
	public char[] pattern;
	public String patternPassword = "";
	private SharedPreferences preferences;
	private MediaPlayer mediaPlayer;
	private Camera camera = null;
	private Camera.Parameters parameter;
	/**
	 * Volatile because the main thread writes it and the blink thread reads it; false makes the
	 * loop exit after its current sleep.
	 */
	private volatile boolean flashlight = true;
	private Thread blinkThread;
	private boolean isFlashon = false;
	/**
	 * Lets only the first touch open the pattern screen; later reopenings come from the result
	 * handler.
	 */
	private boolean touchevent = true;
	private AnimationDrawable drawable = new AnimationDrawable();
	public String alarmMode;
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpInterstitialAd();
		setContentView(R.layout.stopsecurityctivity);
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// On success, "Sensor" stops the sensor and screen-status services; any other value also
		// stops the power sensor service.
		alarmMode = getIntent().getExtras().getString("Type");
		layout = findViewById(R.id.mainlayout);
		// Must follow findViewById because the animation is set as the layout's background.
		blinkScreen();
		camera = Camera.open();
		parameter = camera.getParameters();
		// The camera is opened on every device, but the torch only blinks where a flash is
		// reported.
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			blinkFlashLight();
		}

		startSiren();
		preferences = getSharedPreferences("FirstTimeUserCreate", MODE_PRIVATE);
		patternPassword = preferences.getString("patternpassword", null);
		pattern = patternPassword.toCharArray();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopBlinkFlashLight();
		if (camera != null) {
			camera.release();
		}
		mediaPlayer.release();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		case REQ_ENTER_PATTERN:
			switch (resultCode) {
			case RESULT_OK:
				// Blinking stops first so the thread no longer touches the camera that is released
				// below.
				stopBlinkFlashLight();
				if (alarmMode.equals("Sensor")) {
					stopService(new Intent(getApplicationContext(), ServiceSensor.class));
					stopService(new Intent(getApplicationContext(), ServiceScreenStatus.class));
				} else {
					stopService(new Intent(getApplicationContext(), ServiceSensorPower.class));
					stopService(new Intent(getApplicationContext(), ServiceScreenStatus.class));
					stopService(new Intent(getApplicationContext(), ServiceSensor.class));
				}

				if (isFlashon) {
					stopFlashLight();
				}
				camera.stopPreview();
				camera.release();
				// Clearing the field makes onDestroy skip a second release.
				camera = null;
				Intent home = new Intent(getApplicationContext(), PhoneSecurityMain.class);
				home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(home);
				finish();
				mediaPlayer.stop();
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
				// The user passed
				break;

			// Cancel and failure both reopen the pattern screen, so the alarm keeps running until
			// a match.
			case RESULT_CANCELED:
				startPatternLock();
				// The user cancelled the task
				break;

			case LockPatternActivity.RESULT_FAILED:
				startPatternLock();
				// The user failed to enter the pattern
				break;

			}
			break;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The first touch also stops the red and blue animation inside startPatternLock.
		if (touchevent) {
			startPatternLock();
		}
		return true;
	}

	public void startPatternLock() {
		touchevent = false;
		drawable.stop();
		Intent intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, this, LockPatternActivity.class);
		intent.putExtra(LockPatternActivity.EXTRA_PATTERN, pattern);
		startActivityForResult(intent, REQ_ENTER_PATTERN);
	}

	/**
	 * An empty override disables Back, so the alarm cannot be left without the pattern.
	 */
	@Override
	public void onBackPressed() {

	};

	public void startSiren() {
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Sets the music stream to its maximum; flag 0 shows no volume UI.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
		mediaPlayer = MediaPlayer.create(getApplicationContext(), R.drawable.policesiren_audio);
		mediaPlayer.setVolume(100, 100);
		mediaPlayer.setLooping(true);
		mediaPlayer.start();

	}

	public void blinkFlashLight() {
		blinkThread = new Thread() {
			@Override
			public void run() {
				try {
					// Toggles the torch every 500 ms. After each sleep the loop checks flashlight,
					// and an interrupt during the sleep ends it through the catch.
					while (true) {

						if (isFlashon) {
							stopFlashLight();

						} else {
							startFlashLight();
						}

						sleep(500);
						if (!flashlight) {
							break;
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};

		blinkThread.start();
	}

	private void stopBlinkFlashLight() {
		flashlight = false;
		if (blinkThread != null) {
			blinkThread.interrupt();
			try {
				// join waits until the thread has exited, so no torch toggle can overlap the
				// camera release that follows in callers.
				blinkThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void startFlashLight() {

		parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

		camera.setParameters(parameter);
		camera.startPreview();
		isFlashon = true;
	}

	public void stopFlashLight() {

		parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

		camera.setParameters(parameter);
		camera.startPreview();
		isFlashon = false;
	}

	public void blinkScreen() {
		final Handler handler = new Handler();

		// Two 400 ms frames, red then blue, repeating because oneShot is false.
		drawable.addFrame(new ColorDrawable(Color.RED), 400);
		drawable.addFrame(new ColorDrawable(Color.BLUE), 400);
		drawable.setOneShot(false);
		layout.setBackgroundDrawable(drawable);

		handler.postDelayed(new Runnable() { // delay the animation a bit...
					@Override
					public void run() {
						drawable.start();
					}
				}, 100);
	}

	private void setUpInterstitialAd() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// A new ad is requested after each close, so one can be ready the next time the
				// pattern is matched.
				requestNewInterstitial();

			}
		});
		requestNewInterstitial();
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("2588").build();
		mInterstitialAd.loadAd(adRequest);
	}

}
