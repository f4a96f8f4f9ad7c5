/*
 * Holds typed references to the views of the activity_image_preview layout: a zoomable PhotoView,
 * back and delete containers, a save label and a title frame. The inflate overloads build that
 * layout without attaching it and pass the root to bind. bind looks up each required child by id
 * in order, stops at the first one missing and throws, naming that id's resource. The previewPage
 * field is not a lookup but the root view itself, so it and getRoot return the same object.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralterix.bc.largeread.R;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final LinearLayout previewBack;

  @NonNull
  public final LinearLayout previewDelete;

  @NonNull
  public final ConstraintLayout previewPage;

  @NonNull
  public final TextView previewSave;

  @NonNull
  public final FrameLayout previewTitle;

  private ImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoView,
      @NonNull LinearLayout previewBack, @NonNull LinearLayout previewDelete,
      @NonNull ConstraintLayout previewPage, @NonNull TextView previewSave,
      @NonNull FrameLayout previewTitle) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.previewBack = previewBack;
    this.previewDelete = previewDelete;
    this.previewPage = previewPage;
    this.previewSave = previewSave;
    this.previewTitle = previewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there are no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to make layout params, and attaching happens by hand below.
    // attachToParent set to true therefore requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the exception after the block reports the view that
    // broke out.
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.preview_back;
      LinearLayout previewBack = rootView.findViewById(id);
      if (previewBack == null) {
        break missingId;
      }

      id = R.id.preview_delete;
      LinearLayout previewDelete = rootView.findViewById(id);
      if (previewDelete == null) {
        break missingId;
      }

      // The root is used directly, with no findViewById or id check, so this step cannot break out
      // of the block. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout previewPage = (ConstraintLayout) rootView;

      id = R.id.preview_save;
      TextView previewSave = rootView.findViewById(id);
      if (previewSave == null) {
        break missingId;
      }

      id = R.id.preview_title;
      FrameLayout previewTitle = rootView.findViewById(id);
      if (previewTitle == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the binding root and once as previewPage.
      return new ImagePreviewBinding((ConstraintLayout) rootView, photoView, previewBack,
          previewDelete, previewPage, previewSave, previewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
