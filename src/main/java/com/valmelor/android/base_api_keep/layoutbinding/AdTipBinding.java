/*
 * Binds the ad_tip layout, whose root is itself a TextView, so the text field and getRoot refer to
 * the same view. Both inflate overloads end in bind, and bind can also be handed a view that was
 * inflated elsewhere.
 */
package com.valmelor.android.base_api_keep.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;

public final class AdTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private AdTipBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; addView attaches it below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdTipBinding bind(@NonNull View rootView) {
    // This check keeps a null argument from reaching the cast below; the exception message comes
    // from the decoder.
    if (rootView == null) {
      throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // The root must itself be a TextView, or this cast throws ClassCastException.
    TextView text = (TextView) rootView;

    return new AdTipBinding((TextView) rootView, text);
  }
}
