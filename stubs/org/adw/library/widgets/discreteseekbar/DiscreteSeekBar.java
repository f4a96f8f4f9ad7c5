/*
 * Stand-in for org.adw.library.widgets.discreteseekbar.DiscreteSeekBar (AnderWeb's DiscreteSeekBar,
 * not served by any registry). A plain slider: the platform SeekBar with its 0..max range
 * (android:max / android:progress in the layout); the QR screen reads getProgress().
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Unlike the library's View-based bar, this inherits every SeekBar method and listener.
 */
public class DiscreteSeekBar extends AppCompatSeekBar {

    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
