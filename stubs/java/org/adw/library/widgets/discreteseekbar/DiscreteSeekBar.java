// Stand-in for org.adw.library.widgets.discreteseekbar.DiscreteSeekBar (no registry serves it): a track,
// a scrubber up to the progress and a thumb, dragged by touch, telling its OnProgressChangeListener.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps progress within 0..max, telling the listener and redrawing only on a change. Touch maps x
 * linearly between the thumb radius r (8 dp) and width − r, so x = r gives 0 and x = width − r
 * gives max. Unlike the library, it has no minimum and no value popup.
 */
public class DiscreteSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private int trackColor = Color.LTGRAY;
    private int scrubberColor = Color.DKGRAY;
    private int thumbColor = Color.DKGRAY;
    private int thumbPressedColor = Color.DKGRAY;
    private OnProgressChangeListener listener;

    /**
     * The library reads its own XML attributes here; this stub passes attrs only to View.
     */
    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        if (progress > max) {
            setProgress(max, false);
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public int getProgress() {
        return progress;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setTrackColor(int color) {
        trackColor = color;
        invalidate();
    }

    public void setScrubberColor(int color) {
        scrubberColor = color;
        invalidate();
    }

    public void setThumbColor(int startColor, int pressedColor) {
        thumbColor = startColor;
        thumbPressedColor = pressedColor;
        invalidate();
    }

    private void setProgress(int value, boolean fromUser) {
        value = Math.max(0, Math.min(max, value));
        if (value != progress) {
            progress = value;
            if (listener != null) {
                listener.onProgressChanged(this, value, fromUser);
            }
            invalidate();
        }
    }

    private float radius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (4 * radius()), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float r = radius();
        int value = max <= 0 ? 0 : Math.round((event.getX() - r) / (getWidth() - 2 * r) * max);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setProgress(value, true);
                }
                setPressed(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cy = getHeight() / 2f;
        float end = getWidth() - r;
        float x = r + (max > 0 ? (end - r) * progress / max : 0);
        paint.setStrokeWidth(r / 2);
        paint.setColor(trackColor);
        canvas.drawLine(r, cy, end, cy, paint);
        paint.setColor(scrubberColor);
        canvas.drawLine(r, cy, x, cy, paint);
        paint.setColor(isPressed() ? thumbPressedColor : thumbColor);
        canvas.drawCircle(x, cy, r, paint);
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }
}
