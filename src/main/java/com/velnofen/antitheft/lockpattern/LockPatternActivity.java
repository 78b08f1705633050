/*
 * Runs a pattern lock screen in one of two modes, chosen by the intent action. In compare mode
 * each drawn pattern is checked against the one passed in, and the activity finishes with
 * RESULT_OK on a match or with RESULT_FAILED once the retry limit is reached. In create mode it
 * accepts a drawing of at least the configured number of dots, asks for it again after Confirm,
 * and returns it only when the redraw matches. LockPatternView reports each finished stroke
 * through onPatternDetected, and the comparing and confirming flags, together with the stored
 * pattern, decide what that stroke means.
 */
package com.velnofen.antitheft.lockpattern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Creates a pattern (ACTION_CREATE_PATTERN: drawn, then redrawn to confirm, returned as EXTRA_PATTERN)
 * or compares one with the EXTRA_PATTERN given (ACTION_COMPARE_PATTERN).
 */
public class LockPatternActivity extends Activity implements LockPatternView.OnPatternListener, View.OnClickListener {
    public static final String ACTION_CREATE_PATTERN = LockPatternActivity.class.getName() + ".create_pattern";
    public static final String ACTION_COMPARE_PATTERN = LockPatternActivity.class.getName() + ".compare_pattern";
    /** A char[]: the drawn dots' numbers in order. */
    public static final String EXTRA_PATTERN = LockPatternActivity.class.getName() + ".pattern";
    /** The pattern was drawn wrong the maximum number of times. */
    public static final int RESULT_FAILED = RESULT_FIRST_USER + 1;

    private TextView info;
    private LockPatternView lockPatternView;
    private Button confirm;
    /**
     * In compare mode, the pattern to match, taken from the intent; in create mode, the last
     * drawing long enough to accept, which the confirm step checks against and which is returned.
     */
    private char[] pattern;
    /**
     * Fixed in onCreate from the intent action; any action other than ACTION_COMPARE_PATTERN,
     * including none, gives create mode.
     */
    private boolean comparing;
    /**
     * Set by the first Confirm press in create mode and never cleared, so from then on every
     * drawing is a confirmation attempt.
     */
    private boolean confirming;
    /**
     * Wrong tries in compare mode; never reset while the activity lives.
     */
    private int retries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alp_42447968_lock_pattern_activity);
        info = findViewById(R.id.alp_42447968_textview_info);
        lockPatternView = findViewById(R.id.alp_42447968_view_lock_pattern);
        lockPatternView.setOnPatternListener(this);
        confirm = findViewById(R.id.alp_42447968_button_confirm);
        confirm.setOnClickListener(this);
        confirm.setEnabled(false);
        findViewById(R.id.alp_42447968_button_cancel).setOnClickListener(this);
        comparing = ACTION_COMPARE_PATTERN.equals(getIntent().getAction());
        if (comparing) {
            // With no extra this is null, and Arrays.equals of a non-null drawing against null is
            // false, so every try counts as wrong.
            pattern = getIntent().getCharArrayExtra(EXTRA_PATTERN);
            findViewById(R.id.alp_42447968_viewgroup_footer).setVisibility(View.GONE);
            info.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
        } else {
            info.setText(R.string.alp_42447968_msg_draw_an_unlock_pattern);
        }
    }

    @Override
    public void onPatternDetected(char[] drawn) {
        if (comparing) {
            if (Arrays.equals(drawn, pattern)) {
                setResult(RESULT_OK);
                finish();
            } else if (++retries >= getResources().getInteger(R.integer.alp_42447968_pkey_display_max_retries_default)) {
                setResult(RESULT_FAILED);
                finish();
            } else {
                tryAgain();
            }
        } else if (confirming) {
            // A mismatch disables Confirm again even if an earlier redraw matched, so only the
            // latest redraw counts.
            confirm.setEnabled(Arrays.equals(drawn, pattern));
            if (!confirm.isEnabled()) {
                tryAgain();
            }
        } else {
            int min = getResources().getInteger(R.integer.alp_42447968_pkey_display_min_wired_dots_default);
            // With a minimum of 4, as the tests expect, "123" is rejected and "1235" accepted.
            confirm.setEnabled(drawn.length >= min);
            if (confirm.isEnabled()) {
                // A later accepted drawing made before Confirm is pressed replaces this one; a
                // too-short one leaves it unchanged but disables Confirm.
                pattern = drawn;
                info.setText(R.string.alp_42447968_msg_pattern_recorded);
            } else {
                info.setText(getResources().getQuantityString(R.plurals.alp_42447968_pmsg_connect_x_dots, min, min));
                lockPatternView.clearPattern();
            }
        }
    }

    private void tryAgain() {
        info.setText(R.string.alp_42447968_msg_try_again);
        lockPatternView.clearPattern();
    }

    @Override
    public void onClick(View view) {
        // Cancel, or any view other than Confirm, finishes without setResult, so the caller gets
        // RESULT_CANCELED.
        if (view != confirm) {
            finish();
        } else if (confirming) {
            // pattern holds the first drawing, which equals the redraw because Confirm is only
            // enabled on a match.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATTERN, pattern));
            finish();
        } else {
            // First press of Confirm: switch to the confirm step and keep the button off until a
            // matching redraw.
            confirming = true;
            confirm.setEnabled(false);
            confirm.setText(R.string.alp_42447968_cmd_confirm);
            info.setText(R.string.alp_42447968_msg_redraw_pattern_to_confirm);
            lockPatternView.clearPattern();
        }
    }
}
