/*
 * Stand-in for com.moxun.tagcloudlib.view.TagCloudView of the 3D tag cloud library
 * (com.moxun:tagcloudlib), which no registry serves. Written from this app's callers: it lays the
 * adapter's views out on a flat spiral around its centre (no 3D rotation) and reports a tap on a
 * tag with its position.
 */
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagCloudView extends ViewGroup {
    /** Golden angle in radians: successive tags spread evenly around the centre. */
    private static final double GOLDEN_ANGLE = Math.PI * (3 - Math.sqrt(5));

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    private OnTagClickListener onTagClickListener;

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** Replaces the shown tags with the adapter's views. */
    public final void setAdapter(TagsAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(getContext(), i, this);
            // A view that handles its own clicks keeps them.
            if (!tag.hasOnClickListeners()) {
                tag.setOnClickListener(v -> {
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(TagCloudView.this, v, position);
                    }
                });
            }
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /**
     * Each tag stays where this puts it; unlike the library's cloud, dragging never turns it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int count = getChildCount();
        // Tag i sits at radius proportional to sqrt(i), so the cloud fills a disc evenly.
        double step = Math.min(width, height) / 2.0 / Math.sqrt(Math.max(count, 1));
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            double radius = step * Math.sqrt(i + 0.5);
            int cx = (int) (width / 2.0 + radius * Math.cos(i * GOLDEN_ANGLE));
            int cy = (int) (height / 2.0 + radius * Math.sin(i * GOLDEN_ANGLE));
            int left = Math.max(0, Math.min(cx - w / 2, width - w));
            int top = Math.max(0, Math.min(cy - h / 2, height - h));
            child.layout(left, top, left + w, top + h);
        }
    }
}
