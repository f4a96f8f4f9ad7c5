/*
 * Binds the dialog_finger_tips_layout layout, a FrameLayout root holding a cancel TextView and a
 * commit TextView. The inflate overloads route into bind, which looks the buttons up by id in a
 * fixed order and builds the binding only when both are found. The root FrameLayout is exposed
 * twice, through getRoot and as container.
 */
package com.valmelor.android.base_api_keep.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;

public final class DialogFingerTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView commitButton;

  private DialogFingerTipsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView cancelButton, @NonNull TextView commitButton) {
    this.rootView = rootView;
    this.container = container;
    this.cancelButton = cancelButton;
    this.commitButton = commitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_finger_tips_layout, parent, false);
    // addView is called on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerTipsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // A null result from any lookup breaks out of this block, and only reaching its end returns a
    // binding. For example, if to_cancel is found but to_commit is not, id equals R.id.to_commit
    // when control reaches the throw below.
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.to_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.to_commit;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      return new DialogFingerTipsBinding((FrameLayout) rootView, container, cancelButton,
          commitButton);
    }
    // Converts the missing id into its full resource name, which is appended to the decoded
    // message prefix of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
