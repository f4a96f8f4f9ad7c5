/*
 * Wraps activity_xingzuo so callers reach the containerFr FrameLayout without a lookup. inflate
 * creates the views unattached and defers to bind. bind returns a binding when containerFr exists
 * under the root and otherwise throws naming that id.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

/**
 * Binding for activity_xingzuo.
 */
public final class XingzuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFr;

  private XingzuoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerFr) {
    this.rootView = rootView;
    this.containerFr = containerFr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XingzuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XingzuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so the layout's root is returned; addView attaches it when asked.
    View root = inflater.inflate(R.layout.activity_xingzuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XingzuoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The FrameLayout type comes from the generic findViewById, which casts at this assignment.
      id = R.id.containerFr;
      FrameLayout containerFr = rootView.findViewById(id);
      if (containerFr == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new XingzuoBinding((LinearLayout) rootView, containerFr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
