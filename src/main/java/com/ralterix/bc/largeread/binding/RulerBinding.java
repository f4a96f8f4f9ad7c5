/*
 * Wraps the activity_ruler layout so callers get its ConstraintLayout root plus a
 * MyHorizontalScrollView, a TextView, a RuleView and a ScrollView as typed fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id and
 * constructs the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;
import com.ralterix.bc.largeread.view.MyHorizontalScrollView;
import com.ralterix.bc.largeread.view.RuleView;

public final class RulerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyHorizontalScrollView horScrollview;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final RuleView ruleView;

  @NonNull
  public final ScrollView scrollview;

  private RulerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyHorizontalScrollView horScrollview, @NonNull TextView numTv,
      @NonNull RuleView ruleView, @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.horScrollview = horScrollview;
    this.numTv = numTv;
    this.ruleView = ruleView;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; whether the root is attached is decided by
    // attachToParent through addView, never by the inflater.
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each findViewById, so a break reports the first id that failed. For
    // example, if rule_view is absent, the report names rule_view even when scrollview is also
    // absent, because the check stops there.
    missingId: {
      id = R.id.hor_scrollview;
      MyHorizontalScrollView horScrollview = rootView.findViewById(id);
      if (horScrollview == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.rule_view;
      RuleView ruleView = rootView.findViewById(id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all four lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new RulerBinding((ConstraintLayout) rootView, horScrollview, numTv, ruleView,
          scrollview);
    }
    // The int id is turned into its resource name so the message says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
