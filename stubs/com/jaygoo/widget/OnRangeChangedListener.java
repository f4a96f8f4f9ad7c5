// Stand-in for com.jaygoo.widget.OnRangeChangedListener (Jay-Goo RangeSeekBar, served only by JitPack).
// Written from this app's callers.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** The thumb is touched. */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /** The thumb is let go. */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
