// Stand-in for com.jaygoo.widget.OnRangeChangedListener (Jay-Goo RangeSeekBar, served only by JitPack).
// Written from this app's callers; the start/stop-touch methods keep the names the callers override.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** The thumb is touched. */
    void O8〇oO8〇88(RangeSeekBar view, boolean isLeft);

    /** The thumb is let go. */
    void 〇O8(RangeSeekBar view, boolean isLeft);
}
