/*
 * Wraps the activity_tools_main layout so callers get its root ConstraintLayout and fifteen views
 * as typed, non-null fields. The inflate overloads inflate the layout, optionally attach it to a
 * parent and pass the root to bind. bind casts the root first and then looks up fourteen children
 * by id in a fixed order. It constructs the binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException that names the first id not found. The root is exposed twice:
 * privately as rootView through getRoot, and publicly as rootLayout.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.bc.largeread.R;

public final class ToolsMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object that is stored publicly in rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Not found by id: bind sets this to the root view itself, so it is always the same reference
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView qianIv;

  @NonNull
  public final LinearLayout qianLl;

  @NonNull
  public final TextView qianTv;

  @NonNull
  public final ImageView settIv;

  @NonNull
  public final TextView settingTv;

  @NonNull
  public final LinearLayout settll;

  @NonNull
  public final LinearLayout tooLl;

  @NonNull
  public final ImageView toolIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolsTv;

  @NonNull
  public final Button topButton;

  @NonNull
  public final TextView topText;

  private ToolsMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
      @NonNull BottomNavigationView navigation, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView qianIv, @NonNull LinearLayout qianLl, @NonNull TextView qianTv,
      @NonNull ImageView settIv, @NonNull TextView settingTv, @NonNull LinearLayout settll,
      @NonNull LinearLayout tooLl, @NonNull ImageView toolIv, @NonNull Toolbar toolbar,
      @NonNull TextView toolsTv, @NonNull Button topButton, @NonNull TextView topText) {
    this.rootView = rootView;
    this.content = content;
    this.navigation = navigation;
    this.rootLayout = rootLayout;
    this.qianIv = qianIv;
    this.qianLl = qianLl;
    this.qianTv = qianTv;
    this.settIv = settIv;
    this.settingTv = settingTv;
    this.settll = settll;
    this.tooLl = tooLl;
    this.toolIv = toolIv;
    this.toolbar = toolbar;
    this.toolsTv = toolsTv;
    this.topButton = topButton;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching is done by the
    // addView below, which avoids adding the root twice.
    View root = inflater.inflate(R.layout.activity_tools_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step records id before its lookup, so a break leaves id set to the first child not
    // found in this order. For example, if qianTv and toolbar are both absent, qianTv is reported.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.qianIv;
      ImageView qianIv = rootView.findViewById(id);
      if (qianIv == null) {
        break missingId;
      }

      id = R.id.qianLl;
      LinearLayout qianLl = rootView.findViewById(id);
      if (qianLl == null) {
        break missingId;
      }

      id = R.id.qianTv;
      TextView qianTv = rootView.findViewById(id);
      if (qianTv == null) {
        break missingId;
      }

      id = R.id.settIv;
      ImageView settIv = rootView.findViewById(id);
      if (settIv == null) {
        break missingId;
      }

      id = R.id.settingTv;
      TextView settingTv = rootView.findViewById(id);
      if (settingTv == null) {
        break missingId;
      }

      id = R.id.settll;
      LinearLayout settll = rootView.findViewById(id);
      if (settll == null) {
        break missingId;
      }

      id = R.id.tooLl;
      LinearLayout tooLl = rootView.findViewById(id);
      if (tooLl == null) {
        break missingId;
      }

      id = R.id.toolIv;
      ImageView toolIv = rootView.findViewById(id);
      if (toolIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolsTv;
      TextView toolsTv = rootView.findViewById(id);
      if (toolsTv == null) {
        break missingId;
      }

      id = R.id.top_button;
      Button topButton = rootView.findViewById(id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // The first argument casts the same root again, so rootView and rootLayout receive identical
      // references; the cast cannot fail here because it already succeeded above.
      return new ToolsMainBinding((ConstraintLayout) rootView, content, navigation, rootLayout,
          qianIv, qianLl, qianTv, settIv, settingTv, settll, tooLl, toolIv, toolbar, toolsTv,
          topButton, topText);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
