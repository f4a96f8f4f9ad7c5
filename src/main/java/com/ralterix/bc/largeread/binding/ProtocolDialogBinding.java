/*
 * Collects the nine TextViews of the dialog_protocol_layout view tree, whose root is a
 * LinearLayout. inflate creates the tree and passes its root to bind. bind searches the ids in a
 * fixed order and either builds the binding with every view present or throws a
 * NullPointerException naming the first id it did not find. Instances come only from bind, since
 * the constructor is private.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class ProtocolDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the fields below are children found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView notAgreeText;

  @NonNull
  public final TextView protocolUrl1Text;

  @NonNull
  public final TextView protocolUrl2Text;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final TextView welcomeText2;

  @NonNull
  public final TextView welcomeText3;

  private ProtocolDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeText,
      @NonNull TextView contentText, @NonNull TextView notAgreeText,
      @NonNull TextView protocolUrl1Text, @NonNull TextView protocolUrl2Text,
      @NonNull TextView titleText, @NonNull TextView welcomeText, @NonNull TextView welcomeText2,
      @NonNull TextView welcomeText3) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.contentText = contentText;
    this.notAgreeText = notAgreeText;
    this.protocolUrl1Text = protocolUrl1Text;
    this.protocolUrl2Text = protocolUrl2Text;
    this.titleText = titleText;
    this.welcomeText = welcomeText;
    this.welcomeText2 = welcomeText2;
    this.welcomeText3 = welcomeText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false, so root stays the layout's own
    // root view; it is attached by hand below when asked.
    View root = inflater.inflate(R.layout.dialog_protocol_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked from agreen through welcomTv3, and id is reassigned before every lookup, so
    // if both contentTv and titleTv are missing the error names contentTv.
    missingId: {
      id = R.id.agreen;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.not_agreen;
      TextView notAgreeText = rootView.findViewById(id);
      if (notAgreeText == null) {
        break missingId;
      }

      id = R.id.protocol_url_1;
      TextView protocolUrl1Text = rootView.findViewById(id);
      if (protocolUrl1Text == null) {
        break missingId;
      }

      id = R.id.protocol_url_2;
      TextView protocolUrl2Text = rootView.findViewById(id);
      if (protocolUrl2Text == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.welcomTv;
      TextView welcomeText = rootView.findViewById(id);
      if (welcomeText == null) {
        break missingId;
      }

      // welcomTv, welcomTv2 and welcomTv3 are separate ids, and each is required; none can stand
      // in for another.
      id = R.id.welcomTv2;
      TextView welcomeText2 = rootView.findViewById(id);
      if (welcomeText2 == null) {
        break missingId;
      }

      id = R.id.welcomTv3;
      TextView welcomeText3 = rootView.findViewById(id);
      if (welcomeText3 == null) {
        break missingId;
      }

      // Every argument is non-null here, because any failed lookup has already left the block.
      return new ProtocolDialogBinding((LinearLayout) rootView, agreeText, contentText,
          notAgreeText, protocolUrl1Text, protocolUrl2Text, titleText, welcomeText, welcomeText2,
          welcomeText3);
    }
    // getResourceName gives the package:type/entry name for id; it runs only after a break, so id
    // is always the value just searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
