// Stand-in for com.jaygoo.widget.RangeSeekBar (Jay-Goo RangeSeekBar, served only by JitPack).
// A one-thumb slider with the members this app calls, written from its callers.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float min = 0f;
    private float max = 100f;
    private float step = 0f;
    private float value = 0f;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout attributes are not read, so range and colours come only from the setters and the
        // fixed defaults, unlike in the library.
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    /** Values run from min to max and snap to multiples of step above min. */
    public void setRange(float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        setValue(value, false);
    }

    public void setProgress(float progress) {
        setValue(progress, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public float getProgressRadius() {
        return radius;
    }

    private void setValue(float v, boolean fromUser) {
        v = Math.max(min, Math.min(max, v));
        if (step > 0) {
            v = min + Math.round((v - min) / step) * step;
        }
        if (v == value) {
            return;
        }
        value = v;
        invalidate();
        if (listener != null) {
            // Left and right always get the same value, whereas the library's range mode reports
            // two separate thumbs.
            listener.onRangeChanged(this, value, value, fromUser);
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + radius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - radius - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (radius * 3) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float x = trackLeft() + (max > min ? (value - min) / (max - min) : 0f) * trackWidth();
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackLeft(), cy, trackLeft() + trackWidth(), cy, paint);
        paint.setColor(Color.rgb(33, 150, 243));
        canvas.drawLine(trackLeft(), cy, x, cy, paint);
        canvas.drawCircle(x, cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                // fall through: the touch point moves the thumb at once
            case MotionEvent.ACTION_MOVE:
                setValue(min + (event.getX() - trackLeft()) / trackWidth() * (max - min), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return true;
        }
    }
}
