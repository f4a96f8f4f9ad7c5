/*
 * Wraps the screen-light layout in a holder of typed references to its close container, lamp
 * image, lamp text and root. Both inflate overloads inflate R.layout.activity_screen_light and
 * pass the root to bind. bind looks up the three child views by ID in a fixed order and throws
 * with the resource name of the first one not found. The root must be a ConstraintLayout, and
 * screenLampNameLayout is that same root object, so it and getRoot() return one view.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class ActivityScreenLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final ImageView screenLampImg;

  @NonNull
  public final ConstraintLayout screenLampNameLayout;

  @NonNull
  public final TextView screenLampTv;

  private ActivityScreenLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutClose, @NonNull ImageView screenLampImg,
      @NonNull ConstraintLayout screenLampNameLayout, @NonNull TextView screenLampTv) {
    this.rootView = rootView;
    this.layoutClose = layoutClose;
    this.screenLampImg = screenLampImg;
    this.screenLampNameLayout = screenLampNameLayout;
    this.screenLampTv = screenLampTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The root is added afterwards, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_screen_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenLightBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments. The first failure stops the
      // search, so later views are never checked.
      id = R.id.layout_close;
      LinearLayout layoutClose = rootView.findViewById(id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.screen_lamp_img;
      ImageView screenLampImg = rootView.findViewById(id);
      if (screenLampImg == null) {
        break missingId;
      }

      // No lookup is done for this field because it is the root view itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout screenLampNameLayout = (ConstraintLayout) rootView;

      id = R.id.screen_lamp_tv;
      TextView screenLampTv = rootView.findViewById(id);
      if (screenLampTv == null) {
        break missingId;
      }

      return new ActivityScreenLightBinding((ConstraintLayout) rootView, layoutClose,
          screenLampImg, screenLampNameLayout, screenLampTv);
    }
    // id keeps the ID of the lookup that broke out, which turns the null result into a readable
    // resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
