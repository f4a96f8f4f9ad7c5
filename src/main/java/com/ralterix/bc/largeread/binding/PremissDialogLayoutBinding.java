/*
 * Wraps the premiss_dialog_layout layout in a holder of its LinearLayout root and four text views.
 * Both inflate overloads inflate that layout and pass the root to bind. bind finds the four text
 * views by ID in a fixed order and throws with the resource name of the first one absent. The root
 * must be a LinearLayout, and it is cast only after all four lookups succeed.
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

public final class PremissDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView protocolAgree;

  @NonNull
  public final TextView protocolCancel;

  @NonNull
  public final TextView protocolContent;

  /**
   * The field name protocolTilte matches the protocol_tilte ID used in bind. Renaming one without
   * the other breaks the lookup or callers.
   */
  @NonNull
  public final TextView protocolTilte;

  private PremissDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView protocolAgree, @NonNull TextView protocolCancel,
      @NonNull TextView protocolContent, @NonNull TextView protocolTilte) {
    this.rootView = rootView;
    this.protocolAgree = protocolAgree;
    this.protocolCancel = protocolCancel;
    this.protocolContent = protocolContent;
    this.protocolTilte = protocolTilte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremissDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the dialog content comes back detached and without parent-derived
    // layout params, ready to be set as a dialog's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremissDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added only on request. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.premiss_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremissDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // A view with this ID that is not a TextView throws ClassCastException at this assignment
      // rather than reporting a missing view.
      id = R.id.protocol_agree;
      TextView protocolAgree = rootView.findViewById(id);
      if (protocolAgree == null) {
        break missingId;
      }

      id = R.id.protocol_cancel;
      TextView protocolCancel = rootView.findViewById(id);
      if (protocolCancel == null) {
        break missingId;
      }

      id = R.id.protocol_content;
      TextView protocolContent = rootView.findViewById(id);
      if (protocolContent == null) {
        break missingId;
      }

      // This lookup runs last, so a missing protocol_tilte is reported only when the other three
      // IDs are present.
      id = R.id.protocol_tilte;
      TextView protocolTilte = rootView.findViewById(id);
      if (protocolTilte == null) {
        break missingId;
      }

      // Arguments follow the constructor order. All four are TextViews, so a swapped pair would
      // compile but bind the wrong views.
      return new PremissDialogLayoutBinding((LinearLayout) rootView, protocolAgree,
          protocolCancel, protocolContent, protocolTilte);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
