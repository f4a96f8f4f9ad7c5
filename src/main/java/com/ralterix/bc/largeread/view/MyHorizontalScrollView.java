/*
 * Lets one outside listener follow this view's scroll offset. onScrollChanged first lets
 * HorizontalScrollView do its own work, then passes on the new and old offsets. A later
 * setOnScrollListener replaces the earlier listener, and null turns reporting off.
 */
package com.ralterix.bc.largeread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** HorizontalScrollView that reports every scroll change to one listener. */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollListener {
        void onScroll(int x, int y, int oldX, int oldY);
    }

    private OnScrollListener onScrollListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (onScrollListener != null) {
            onScrollListener.onScroll(x, y, oldX, oldY);
        }
    }
}
