/*
 * Draws a ruler that a surrounding HorizontalScrollView moves under a fixed red middle line. The
 * host passes the scroll view to setHorizontalScrollView and forwards its offsets to
 * onHorizontalScroll, whose signature matches MyHorizontalScrollView's listener. That call redraws
 * the ruler and turns the offset into a value for the listener. setDefaultScaleValue and the
 * middle line do nothing until the scroll view is set.
 */
package com.ralterix.bc.largeread.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A ruler from 0 to MAX_VALUE drawn inside a HorizontalScrollView. The value under the middle
 * line (to one decimal) follows the scroll offset: one unit is UNIT_DP wide, split into ten ticks.
 */
public class RuleView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float currentValue);
    }

    private static final int MAX_VALUE = 100;
    private static final float UNIT_DP = 60f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float unitPx;
    private HorizontalScrollView horizontalScrollView;
    private OnValueChangeListener onValueChangeListener;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One ruler unit in pixels: at density 2 it is 60 × 2 = 120px, so each tick is 12px apart.
        unitPx = UNIT_DP * getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHorizontalScrollView(HorizontalScrollView scrollView) {
        horizontalScrollView = scrollView;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    /** Scrolls so that the given value sits under the middle line once the views are laid out. */
    public void setDefaultScaleValue(float value) {
        if (horizontalScrollView != null) {
            horizontalScrollView.post(() -> horizontalScrollView.scrollTo((int) (value * unitPx), 0));
        }
    }

    public void onHorizontalScroll(int x, int y, int oldX, int oldY) {
        invalidate();
        if (onValueChangeListener != null) {
            // Turns the offset into a value rounded to one decimal: x = 372 with unitPx 120 gives
            // 372 × 10 / 120 = 31, so 3.1.
            onValueChangeListener.onValueChange(Math.round(x * 10 / unitPx) / 10f);
        }
    }

    /** Half a screen of space on each side, so both ends can reach the middle line. */
    private int sidePadding() {
        return getResources().getDisplayMetrics().widthPixels / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width ignores the measure spec: with unitPx 120 and a 1080px-wide screen it is 100 × 120
        // + 2 × 540 = 13080px.
        int width = (int) (MAX_VALUE * unitPx) + 2 * sidePadding();
        int height = resolveSize((int) (unitPx * 1.5f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero sits half a screen in, so when the scroll view is as wide as the screen, offset 0
        // puts 0 under the middle line.
        float start = sidePadding();
        float tick = unitPx / 10;
        // Colour and width are set again on every pass because the middle line drawn below leaves
        // the paint red and 4px wide.
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        for (int i = 0; i <= MAX_VALUE * 10; i++) {
            float x = start + i * tick;
            // Whole units get half-unit ticks, halves get a third and the rest a fifth; at 120px
            // per unit that is 60, 40 and 24px.
            float length = i % 10 == 0 ? unitPx / 2 : (i % 5 == 0 ? unitPx / 3 : unitPx / 5);
            canvas.drawLine(x, 0, x, length, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i / 10), x, unitPx / 2 + paint.getTextSize(), paint);
            }
        }
        if (horizontalScrollView != null) {
            float middle = horizontalScrollView.getScrollX() + horizontalScrollView.getWidth() / 2f;
            paint.setColor(Color.RED);
            paint.setStrokeWidth(4);
            canvas.drawLine(middle, 0, middle, getHeight(), paint);
        }
    }
}
