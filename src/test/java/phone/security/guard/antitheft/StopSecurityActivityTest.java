/*
 * Checks the alarm screen StopSecurityActivity under Robolectric, reading its private camera and
 * mediaPlayer fields by reflection. Before each test, "7415" is stored as the saved pattern, and
 * ShadowMediaPlayer is told about the siren resource so the player can be set up with it. One test
 * expects the camera to be released both on destroy and after a successful unlock when no flash is
 * reported. The other expects siren, blinking background, torch and a swallowed Back until the
 * right pattern is drawn, then the three services stopped in order, home opened, the siren stopped
 * and the alarm finished.
 */
package phone.security.guard.antitheft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.velnofen.antitheft.lockpattern.LockPatternActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import phone.security.guard.antitheft.serviceclass.ServiceScreenStatus;
import phone.security.guard.antitheft.serviceclass.ServiceSensor;
import phone.security.guard.antitheft.serviceclass.ServiceSensorPower;

@RunWith(RobolectricTestRunner.class)
public class StopSecurityActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setPatternAndSiren() {
        app.getSharedPreferences("FirstTimeUserCreate", 0).edit().putString("patternpassword", "7415").commit();
        // MediaInfo gives the siren a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                + R.drawable.policesiren_audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void alarmWithoutFlashLetsGoOfCameraWhenDestroyedOrDismissed() {
        ActivityController<StopSecurityActivity> first = Robolectric.buildActivity(StopSecurityActivity.class,
                new Intent().putExtra("Type", "Sensor")).setup();
        // Read through reflection because camera is a private field of the activity.
        Camera camera = ReflectionHelpers.getField(first.get(), "camera");
        first.destroy();
        assertTrue(shadowOf(camera).isReleased());

        StopSecurityActivity alarm = Robolectric.buildActivity(StopSecurityActivity.class,
                new Intent().putExtra("Type", "Sensor")).setup().get();
        camera = ReflectionHelpers.getField(alarm, "camera");
        // Calls the public startPatternLock directly instead of touching the screen.
        alarm.startPatternLock();
        shadowOf(alarm).receiveResult(shadowOf(alarm).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(shadowOf(camera).isReleased());
        // With no flash feature reported, the activity is expected not to write FLASH_MODE_OFF.
        assertNotEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }

    @Test
    public void alarmSoundsAndBlinksUntilTheRightPatternIsDrawn() throws Exception {
        // Reports a camera flash so that the torch path is taken.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);

        StopSecurityActivity alarm = Robolectric.buildActivity(StopSecurityActivity.class,
                new Intent().putExtra("Type", "Charging")).setup().get();
        MediaPlayer siren = ReflectionHelpers.getField(alarm, "mediaPlayer");
        assertTrue(siren.isPlaying());
        assertTrue(siren.isLooping());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The alarm is expected to raise the music stream to its maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(alarm.findViewById(R.id.mainlayout).getBackground() instanceof AnimationDrawable);
        Camera camera = ReflectionHelpers.getField(alarm, "camera");
        // Allows up to 20 polls of 50 ms, about 1 s, for the torch mode to appear, since it is not
        // expected to be set synchronously.
        for (int i = 0; i < 20 && !Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode()); i++) {
            Thread.sleep(50);
        }
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        alarm.onBackPressed();
        // Back must not dismiss the alarm.
        assertFalse(alarm.isFinishing());

        ShadowActivity shadow = shadowOf(alarm);
        // Any touch down is expected to open the compare lock with the saved pattern.
        alarm.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(LockPatternActivity.ACTION_COMPARE_PATTERN, request.getAction());
        assertArrayEquals("7415".toCharArray(), request.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN));
        shadow.receiveResult(request, LockPatternActivity.RESULT_FAILED, null);
        // After a failed comparison, a fresh compare request must follow.
        request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(LockPatternActivity.ACTION_COMPARE_PATTERN, request.getAction());

        shadow.receiveResult(request, Activity.RESULT_OK, null);
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        // The three services must be stopped in exactly this order.
        for (Class<?> service : new Class<?>[] {ServiceSensorPower.class, ServiceScreenStatus.class, ServiceSensor.class}) {
            assertEquals(service.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        }
        assertEquals(PhoneSecurityMain.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(siren.isPlaying());
        assertTrue(alarm.isFinishing());
    }
}
