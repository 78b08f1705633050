/*
 * Checks SplashActivity's start-up under Robolectric. On a first run it is expected to ask
 * LockPatternActivity to create a pattern, ask again after a cancel, and on success store the
 * pattern and a created flag in the "FirstTimeUserCreate" preferences, then open PhoneSecurityMain
 * and finish. Once a pattern is stored, it is expected to request a comparison against it and to
 * finish when that fails.
 */
package phone.security.guard.antitheft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velnofen.antitheft.lockpattern.LockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Waits out the splash for the pattern request that it starts. */
    static Intent awaitPatternRequest(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // Polls up to 50 times at 100 ms, about 5 s; peek leaves the request queued, and the get
        // below consumes it.
        for (int i = 0; i < 50 && shadow.peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(100);
        }
        return shadow.getNextStartedActivityForResult().intent;
    }

    @Test
    public void firstStartCreatesPatternThenSavesItAndOpensHome() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent request = awaitPatternRequest(splash);
        assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, request.getAction());
        // A cancelled creation must lead to a fresh create request.
        shadowOf(splash).receiveResult(request, Activity.RESULT_CANCELED, null);
        request = awaitPatternRequest(splash);
        assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, request.getAction());

        // The char array returned by the lock screen is expected to be saved as the string "1235".
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(LockPatternActivity.EXTRA_PATTERN, "1235".toCharArray()));
        SharedPreferences prefs = splash.getSharedPreferences("FirstTimeUserCreate", 0);
        assertEquals("1235", prefs.getString("patternpassword", null));
        assertTrue(prefs.getBoolean("UserCreate", false));
        assertEquals(PhoneSecurityMain.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartComparesSavedPatternAndClosesWhenItFails() throws Exception {
        // commit writes synchronously, so the stored pattern is in place before the activity is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("FirstTimeUserCreate", 0).edit()
                .putString("patternpassword", "7415").putBoolean("UserCreate", true).commit();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent request = awaitPatternRequest(splash);
        assertEquals(LockPatternActivity.ACTION_COMPARE_PATTERN, request.getAction());
        assertArrayEquals("7415".toCharArray(), request.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN));

        // A failed comparison must close the splash.
        shadowOf(splash).receiveResult(request, LockPatternActivity.RESULT_FAILED, null);
        assertTrue(splash.isFinishing());
    }
}
