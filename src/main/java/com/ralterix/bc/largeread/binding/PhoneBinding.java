/*
 * Binds the activity_phone layout: a ConstraintLayout root with a Button, an EditText, three
 * TextViews and an included title bar. bind looks up each id in turn and wraps the include_title
 * view with TitleBarBinding.bind. If any lookup fails, it throws with the resource name of the
 * first missing id.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class PhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView cardTypeText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView gushuText;

  /**
   * A nested binding rather than a view; its root is the include_title view, and it exposes that
   * bar's own views.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final TextView carrierText;

  private PhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull TextView cardTypeText, @NonNull EditText editText, @NonNull TextView gushuText,
      @NonNull TitleBarBinding includeTitle, @NonNull TextView carrierText) {
    this.rootView = rootView;
    this.btn = btn;
    this.cardTypeText = cardTypeText;
    this.editText = editText;
    this.gushuText = gushuText;
    this.includeTitle = includeTitle;
    this.carrierText = carrierText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so root is the layout's own root
    // and bind can find the ids beneath it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardTypeText = rootView.findViewById(id);
      if (cardTypeText == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.gushu;
      TextView gushuText = rootView.findViewById(id);
      if (gushuText == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because it is only passed on to TitleBarBinding.bind.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // TitleBarBinding.bind throws its own NullPointerException if backIv or title_tv is missing
      // inside the include, or ClassCastException if its root is not a ConstraintLayout. Either
      // way this happens before yunyingshang is checked.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.yunyingshang;
      TextView carrierText = rootView.findViewById(id);
      if (carrierText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PhoneBinding((ConstraintLayout) rootView, btn, cardTypeText, editText, gushuText,
          binding_includeTitle, carrierText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
