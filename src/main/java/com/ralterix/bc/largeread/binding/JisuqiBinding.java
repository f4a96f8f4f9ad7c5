/*
 * Wraps the activity_jisuqi layout so callers get its root ConstraintLayout and five child views
 * as typed fields instead of repeated lookups. Both inflate overloads end in bind, and a view that
 * is already inflated can go straight to bind. bind resolves every child once, in a fixed order,
 * and builds the instance only when all of them are found, so every public field is non-null once
 * an instance exists.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class JisuqiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  /**
   * Holds a nested binding for the included title bar rather than a plain view, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView textView;

  private JisuqiBinding(@NonNull ConstraintLayout rootView, @NonNull Button add,
      @NonNull TitleBarBinding includeTitle, @NonNull Button remove, @NonNull TextView resetTv,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.addButton = add;
    this.includeTitle = includeTitle;
    this.removeButton = remove;
    this.resetText = resetTv;
    this.textView = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JisuqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JisuqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the addView step below, so the root is added to the parent just once.
    View root = inflater.inflate(R.layout.activity_jisuqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JisuqiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first id not found.
    // For example, a layout without R.id.remove passes the add and include_title checks and then
    // reports remove.
    missingId: {
      id = R.id.add;
      Button add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // findViewById returned the root of the included layout; finding that layout's own children
      // is handed to TitleBarBinding.bind.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.remove;
      Button remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new JisuqiBinding((ConstraintLayout) rootView, add, binding_includeTitle, remove,
          resetTv, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
