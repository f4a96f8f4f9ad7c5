/*
 * Wraps activity_world_cup with only its root exposed. bind checks no children, so it never throws
 * for a missing view; the only requirement is that the root is a LinearLayout.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

/**
 * Binding for the World Cup page. No child views are looked up; only the root is kept.
 */
public final class WorldCupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WorldCupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_world_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldCupBinding bind(@NonNull View rootView) {
    // A root of any other type makes this cast throw ClassCastException.
    return new WorldCupBinding((LinearLayout) rootView);
  }
}
