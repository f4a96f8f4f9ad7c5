/*
 * Holds typed references to the thirteen views of the activity_jitang layout. Among them are text
 * views, image views, two linear layouts, two plain views and a title bar wrapped in its own
 * TitleBarBinding. inflate builds the layout unattached, adds it to the parent if asked, and calls
 * bind, which resolves every child by id in field order. The first id that is not found ends the
 * lookup, so later ids are never searched. The exception it raises carries that id's resource
 * name.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class JitangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView englishTv;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView oldTv;

  @NonNull
  public final TextView textview;

  /**
   * Typed as a plain View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView xingqiTv;

  /**
   * Typed as ImageView, so the view under R.id.yearTv must be an ImageView; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView yearTv;

  private JitangBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayTv,
      @NonNull TextView englishTv, @NonNull ImageView imageview,
      @NonNull TitleBarBinding includeTitle, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull TextView monthTv, @NonNull TextView oldTv,
      @NonNull TextView textview, @NonNull View view, @NonNull View view2,
      @NonNull TextView xingqiTv, @NonNull ImageView yearTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.englishTv = englishTv;
    this.imageview = imageview;
    this.includeTitle = includeTitle;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.monthTv = monthTv;
    this.oldTv = oldTv;
    this.textview = textview;
    this.view = view;
    this.view2 = view2;
    this.xingqiTv = xingqiTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JitangBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JitangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does that. A true attachToParent with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.activity_jitang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JitangBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so that when a break leaves the block, the id still
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.dayTv;
      TextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.englishTv;
      TextView englishTv = rootView.findViewById(id);
      if (englishTv == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is handed to TitleBarBinding.bind before linear1 and the later ids are
      // searched.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.linear1;
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.monthTv;
      TextView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.oldTv;
      TextView oldTv = rootView.findViewById(id);
      if (oldTv == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.view;
      // findViewById returns a View here, so this lookup and the one for view2 only need the id to
      // exist.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.xingqiTv;
      TextView xingqiTv = rootView.findViewById(id);
      if (xingqiTv == null) {
        break missingId;
      }

      id = R.id.yearTv;
      ImageView yearTv = rootView.findViewById(id);
      if (yearTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new JitangBinding((ConstraintLayout) rootView, dayTv, englishTv, imageview,
          binding_includeTitle, linear1, linear2, monthTv, oldTv, textview, view, view2, xingqiTv,
          yearTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
