/*
 * Wraps the fragment_xing layout, whose root is a LinearLayout, exposing a RecyclerView, the root
 * itself as rootLayout, and a nested binding for an included title layout. The inflate overloads
 * inflate the layout and pass its root to bind. bind casts the root, looks up the children by id
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * that names the first absent id.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class XingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * The root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleIncludeBinding titleInclude;

  private XingFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleview,
      @NonNull LinearLayout rootLayout, @NonNull TitleIncludeBinding titleInclude) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.rootLayout = rootLayout;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_xing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XingFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup so that a break reports the first one that failed.
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException only after recycleview has been found, and before titleInclude is
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.titleInclude;
      View titleInclude = rootView.findViewById(id);
      if (titleInclude == null) {
        break missingId;
      }
      // The included layout's root was found here, and TitleIncludeBinding.bind resolves that
      // layout's own children.
      TitleIncludeBinding binding_titleInclude = TitleIncludeBinding.bind(titleInclude);

      return new XingFragmentBinding((LinearLayout) rootView, recycleview, rootLayout,
          binding_titleInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
