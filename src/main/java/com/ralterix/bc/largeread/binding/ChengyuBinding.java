/*
 * Holds typed references to the views of the activity_chengyu layout: an input field, a title bar,
 * a list and two text views. The inflate overloads build that layout and hand its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. The title bar include is wrapped in its own
 * TitleBarBinding rather than kept as a raw view.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class ChengyuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView tips;

  private ChengyuBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull TitleBarBinding includeTitle, @NonNull RecyclerView recycleview,
      @NonNull TextView searchTv, @NonNull TextView tips) {
    this.rootView = rootView;
    this.edit = edit;
    this.includeTitle = includeTitle;
    this.recycleview = recycleview;
    this.searchTv = searchTv;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChengyuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChengyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so that layout params can be made for it; attaching is done by
    // hand below. A caller that sets attachToParent to true must therefore supply a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_chengyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChengyuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each break leaves it on the id that was not found,
    // so the message after the block names exactly that view.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is handed to TitleBarBinding.bind before recycleview and the later ids
      // are searched.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ChengyuBinding((ConstraintLayout) rootView, edit, binding_includeTitle, recycleview,
          searchTv, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
