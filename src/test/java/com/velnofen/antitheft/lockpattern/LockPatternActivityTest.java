/*
 * Drives LockPatternActivity through its real layout under Robolectric, dragging synthetic touches
 * across the grid and checking the prompt text, the result code and the result intent. start
 * builds the activity with a given action and an optional pattern extra; draw turns a string of
 * dot numbers into a down, move and up gesture; info reads the prompt. The tests cover the create
 * flow (too short, recorded, wrong redraw, matching redraw), cancel, and compare success and retry
 * exhaustion. The exact English prompts they assert come from the default string resources.
 */
package com.velnofen.antitheft.lockpattern;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockPatternActivityTest {

    /** Drags a finger over the given dots ('1' to '9', row by row) and lifts it. */
    private static void draw(Activity activity, String dots) {
        View grid = activity.findViewById(R.id.alp_42447968_view_lock_pattern);
        for (int i = 0; i < dots.length(); i++) {
            int cell = dots.charAt(i) - '1';
            // The first dot gets DOWN, the last UP and the rest MOVE; a one-dot string yields only
            // DOWN, so the listener is never called and callers need at least two dots.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The coordinates repeat the view's centre formula, so each event lands exactly on its
            // dot's centre, well inside the hit circle.
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    grid.getWidth() * (cell % 3 * 2 + 1) / 6f, grid.getHeight() * (cell / 3 * 2 + 1) / 6f, 0));
        }
    }

    private static String info(Activity activity) {
        return ((TextView) activity.findViewById(R.id.alp_42447968_textview_info)).getText().toString();
    }

    private static Activity start(String action, String pattern) {
        Intent intent = new Intent(action, null, RuntimeEnvironment.getApplication(), LockPatternActivity.class);
        if (pattern != null) {
            intent.putExtra(LockPatternActivity.EXTRA_PATTERN, pattern.toCharArray());
        }
        // setup() takes the activity through create, start, resume and visible before any touches
        // are sent.
        return Robolectric.buildActivity(LockPatternActivity.class, intent).setup().get();
    }

    @Test
    public void createAsksForEnoughDotsThenTheSamePatternTwice() {
        Activity activity = start(LockPatternActivity.ACTION_CREATE_PATTERN, null);
        View confirm = activity.findViewById(R.id.alp_42447968_button_confirm);
        assertEquals("Draw an unlock pattern", info(activity));
        draw(activity, "123");
        // Three dots fall short of the minimum of four, so Confirm stays off.
        assertEquals("Connect at least 4 dots", info(activity));
        assertFalse(confirm.isEnabled());
        draw(activity, "1235");
        assertEquals("Pattern recorded", info(activity));
        confirm.performClick();
        assertEquals("Redraw pattern to confirm", info(activity));
        assertFalse(confirm.isEnabled());
        // "1236" differs from the recorded "1235" only in its last dot, which is enough to be
        // rejected.
        draw(activity, "1236");
        assertEquals("Try again", info(activity));
        assertFalse(confirm.isEnabled());
        draw(activity, "1235");
        confirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the pattern recorded first, which the matching redraw confirmed.
        assertArrayEquals("1235".toCharArray(),
                shadowOf(activity).getResultIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN));
    }

    @Test
    public void createCancelReturnsCanceled() {
        Activity activity = start(LockPatternActivity.ACTION_CREATE_PATTERN, null);
        activity.findViewById(R.id.alp_42447968_button_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancel sets no result, so the activity reports the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void compareAcceptsTheRightPattern() {
        Activity activity = start(LockPatternActivity.ACTION_COMPARE_PATTERN, "7415");
        // Compare mode hides the footer.
        assertEquals(View.GONE, activity.findViewById(R.id.alp_42447968_viewgroup_footer).getVisibility());
        draw(activity, "7415");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void compareFailsAfterTheMaximumOfWrongTries() {
        Activity activity = start(LockPatternActivity.ACTION_COMPARE_PATTERN, "7415");
        int max = activity.getResources().getInteger(R.integer.alp_42447968_pkey_display_max_retries_default);
        // Makes max minus one wrong tries, each of which must leave the activity open; the next
        // wrong try finishes it.
        for (int i = 1; i < max; i++) {
            draw(activity, "1235");
            assertEquals("Try again", info(activity));
            assertFalse(activity.isFinishing());
        }
        draw(activity, "1235");
        assertTrue(activity.isFinishing());
        assertEquals(LockPatternActivity.RESULT_FAILED, shadowOf(activity).getResultCode());
    }
}
