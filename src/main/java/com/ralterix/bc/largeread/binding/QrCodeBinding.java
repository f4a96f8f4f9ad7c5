/*
 * Wraps the activity_qr_code layout, whose root is a CoordinatorLayout, in an object that exposes
 * seventeen child views as typed, non-null fields. Either inflate overload inflates the layout,
 * optionally attaches it to a parent and hands the root to bind. bind looks up each child by id in
 * a fixed order, delegates the included title bar to TitleBarBinding, and calls the private
 * constructor only when every lookup has succeeded. When a lookup fails, it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralterix.bc.largeread.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class QrCodeBinding implements ViewBinding {
  /**
   * The inflated top-level view itself, kept private and reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final CardView bj;

  @NonNull
  public final CardView bj1;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * A nested binding for the included title layout, not a view; its children come from
   * TitleBarBinding.bind.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final CardView qj;

  @NonNull
  public final CardView qj1;

  /**
   * A descendant found by R.id.root. It is a different object from rootView unless the top-level
   * view carries that id itself, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final DiscreteSeekBar seekbar1;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tplj;

  @NonNull
  public final MaterialButton xztp;

  private QrCodeBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton b1,
      @NonNull MaterialButton b2, @NonNull CardView bj, @NonNull CardView bj1,
      @NonNull ExtendedFloatingActionButton fab, @NonNull TitleBarBinding includeTitle,
      @NonNull CardView logoCard, @NonNull CardView qj, @NonNull CardView qj1,
      @NonNull SmartRefreshLayout root, @NonNull DiscreteSeekBar seekbar1,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialButtonToggleGroup toggle, @NonNull Toolbar toolbar, @NonNull TextView tplj,
      @NonNull MaterialButton xztp) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.bj = bj;
    this.bj1 = bj1;
    this.fab = fab;
    this.includeTitle = includeTitle;
    this.logoCard = logoCard;
    this.qj = qj;
    this.qj1 = qj1;
    this.root = root;
    this.seekbar1 = seekbar1;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.tplj = tplj;
    this.xztp = xztp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens in the explicit addView below, so a root is never added twice.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The seventeen lookups run in the order listed. id is updated before each one, so when a
    // break happens it holds the earliest id not found in this order. For example, if both fab and
    // toolbar are absent, only fab is reported.
    missingId: {
      id = R.id.b1;
      MaterialButton b1 = rootView.findViewById(id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = rootView.findViewById(id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.bj;
      CardView bj = rootView.findViewById(id);
      if (bj == null) {
        break missingId;
      }

      id = R.id.bj1;
      CardView bj1 = rootView.findViewById(id);
      if (bj1 == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // findViewById returned the root of the included layout; its own child lookups, and any
      // failure among them, happen inside TitleBarBinding.bind.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.logo_card;
      CardView logoCard = rootView.findViewById(id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.qj;
      CardView qj = rootView.findViewById(id);
      if (qj == null) {
        break missingId;
      }

      id = R.id.qj1;
      CardView qj1 = rootView.findViewById(id);
      if (qj1 == null) {
        break missingId;
      }

      id = R.id.root;
      SmartRefreshLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      DiscreteSeekBar seekbar1 = rootView.findViewById(id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tplj;
      TextView tplj = rootView.findViewById(id);
      if (tplj == null) {
        break missingId;
      }

      id = R.id.xztp;
      MaterialButton xztp = rootView.findViewById(id);
      if (xztp == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes only after all lookups pass, so a root of another type
      // surfaces as ClassCastException and not as the missing-view error.
      return new QrCodeBinding((CoordinatorLayout) rootView, b1, b2, bj, bj1, fab,
          binding_includeTitle, logoCard, qj, qj1, root, seekbar1, textInputEditText,
          textInputLayout, toggle, toolbar, tplj, xztp);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
