/*
 * Binds the activity_tips_setting layout, a FrameLayout root holding an ImageView with the id
 * dialog_tips_finger. It follows the same pattern as the other view bindings: inflate without
 * attaching, optionally call addView, then bind. bind fails with a NullPointerException that names
 * the missing id.
 */
package com.valmelor.android.base_api_keep.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;

public final class TipsSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogTipsFinger;

  @NonNull
  public final FrameLayout container;

  private TipsSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogTipsFinger,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.dialogTipsFinger = dialogTipsFinger;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tips_setting, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_tips_finger;
      // findViewById checks the root and then its descendants, so the ImageView can sit at any
      // depth.
      ImageView dialogTipsFinger = rootView.findViewById(id);
      if (dialogTipsFinger == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after the ImageView has been found.
      FrameLayout container = (FrameLayout) rootView;

      return new TipsSettingBinding((FrameLayout) rootView, dialogTipsFinger, container);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
