/*
 * Tracks one stroke as a string of dot numbers. On every touch event (down, move or up) it checks
 * all nine dots and appends any dot whose circle contains the touch point and that is not already
 * in the stroke. On ACTION_UP the string goes to the listener. Drawing reads the same string:
 * small grey dots, larger cyan ones for joined dots, and lines between consecutive joined dots.
 * All geometry is computed from the view's current size on each call.
 */
package com.velnofen.antitheft.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A 3x3 grid of dots; a finger dragged across it joins each dot it crosses, once. */
public class LockPatternView extends View {
    public interface OnPatternListener {
        /** The joined dots' numbers in order, '1' to '9', when the finger lifts. */
        void onPatternDetected(char[] pattern);
    }

    /**
     * Joined dots as '1' to '9' in order; indexOf on it also serves as the check that a dot is
     * joined only once.
     */
    private final StringBuilder cells = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(12);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clearPattern() {
        cells.setLength(0);
        invalidate();
    }

    private float centerX(int cell) {
        // The column is cell % 3, and its centre sits at (2*column+1)/6 of the width: cell 4, dot
        // '5', gives 3/6, the middle.
        return getWidth() * (cell % 3 * 2 + 1) / 6f;
    }

    private float centerY(int cell) {
        // The row is cell / 3: cell 6, dot '7', gives row 2 and a centre at 5/6 of the height.
        return getHeight() * (cell / 3 * 2 + 1) / 6f;
    }

    private float radius() {
        // One eighth of the shorter side: on a 600x600 view, a 75-pixel touch radius, with dots
        // drawn at 25 and joined ones at 37.5.
        return Math.min(getWidth(), getHeight()) / 8f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cells.setLength(0);
        }
        // Only the point of the current event is tested, so a dot is joined only if some event
        // lands inside its circle.
        for (int cell = 0; cell < 9; cell++) {
            String number = String.valueOf((char) ('1' + cell));
            if (cells.indexOf(number) < 0
                    && Math.hypot(event.getX() - centerX(cell), event.getY() - centerY(cell)) < radius()) {
                cells.append(number);
            }
        }
        invalidate();
        // The listener must be set before the first ACTION_UP that joins a dot; a stroke that
        // joins no dot is not reported.
        if (event.getAction() == MotionEvent.ACTION_UP && cells.length() > 0) {
            listener.onPatternDetected(cells.toString().toCharArray());
        }
        // Returning true claims the gesture, so the move and up events keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.GRAY);
        for (int cell = 0; cell < 9; cell++) {
            canvas.drawCircle(centerX(cell), centerY(cell), radius() / 3, paint);
        }
        paint.setColor(Color.CYAN);
        for (int i = 0; i < cells.length(); i++) {
            int cell = cells.charAt(i) - '1';
            canvas.drawCircle(centerX(cell), centerY(cell), radius() / 2, paint);
            if (i > 0) {
                int last = cells.charAt(i - 1) - '1';
                canvas.drawLine(centerX(last), centerY(last), centerX(cell), centerY(cell), paint);
            }
        }
    }
}
