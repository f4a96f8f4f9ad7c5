/*
 * Stand-in for com.moxun.tagcloudlib.view.TagsAdapter of the 3D tag cloud library
 * (com.moxun:tagcloudlib), which no registry serves. Only the members this app's code uses.
 */
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Supplies the tag views a TagCloudView shows. */
public abstract class TagsAdapter {
    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);
}
