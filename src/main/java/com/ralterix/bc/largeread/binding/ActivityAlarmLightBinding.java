/*
 * Wraps the alarm-light layout in a holder of typed view references, without the data binding
 * library. Both inflate overloads inflate R.layout.activity_alarm_light and hand the root to bind.
 * bind finds each required child by ID and throws with the resource name of the first one that is
 * absent. The root must be a ConstraintLayout, and layoutAll refers to that same root object
 * rather than to a separate child.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class ActivityAlarmLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAlarm;

  @NonNull
  public final ConstraintLayout layoutAll;

  @NonNull
  public final LinearLayout layoutClose;

  private ActivityAlarmLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAlarm, @NonNull ConstraintLayout layoutAll,
      @NonNull LinearLayout layoutClose) {
    this.rootView = rootView;
    this.imgAlarm = imgAlarm;
    this.layoutAll = layoutAll;
    this.layoutClose = layoutClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand keeps the root itself
    // for bind. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_alarm_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmLightBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.img_alarm;
      // findViewById is generic, so if the view with this ID is not an ImageView, the assignment
      // throws ClassCastException rather than taking the missing-view path.
      ImageView imgAlarm = rootView.findViewById(id);
      if (imgAlarm == null) {
        break missingId;
      }

      // layoutAll is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the layout's root is another view type.
      ConstraintLayout layoutAll = (ConstraintLayout) rootView;

      id = R.id.layout_close;
      LinearLayout layoutClose = rootView.findViewById(id);
      if (layoutClose == null) {
        break missingId;
      }

      return new ActivityAlarmLightBinding((ConstraintLayout) rootView, imgAlarm, layoutAll,
          layoutClose);
    }
    // id still holds the last ID tried, so the message names the view that failed. For example, if
    // img_alarm is found but layout_close is not, the message names layout_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
