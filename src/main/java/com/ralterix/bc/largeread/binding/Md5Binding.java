/*
 * Gives the MD5 screen typed access to two buttons, the input field, the result text and the
 * included title bar. inflate always inflates detached and defers to bind, which checks each child
 * in a fixed order. bind wraps the title bar with TitleBarBinding.bind once it has been found, so
 * a binding exists only when all five are present.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class Md5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView resultView;

  @NonNull
  public final TitleBarBinding titleBar;

  private Md5Binding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button clearButton, @NonNull EditText editText, @NonNull TextView resultView,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.clearButton = clearButton;
    this.editText = editText;
    this.resultView = resultView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Md5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Md5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the layout's root; addView attaches it afterwards when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_md5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Md5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run button, clearButton, editText, resultView, titleBar, so with two views missing
      // the exception names whichever comes first here.
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.resultView;
      TextView resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because it is the root of an included layout, then turned into
      // its own binding.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root is cast to LinearLayout, which the layout's top element must be.
      return new Md5Binding((LinearLayout) rootView, button, clearButton, editText, resultView,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
