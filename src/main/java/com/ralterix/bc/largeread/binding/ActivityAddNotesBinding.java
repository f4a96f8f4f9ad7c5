/*
 * Holds typed references to the five views of the add-notes layout and creates that holder through
 * the data binding library. Every bind and inflate overload ends in one of two library routines,
 * ViewDataBinding.bind or inflateInternal, and each passes R.layout.activity_add_notes. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so instances come from those library calls rather than from direct construction.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralterix.bc.largeread.R;

public abstract class ActivityAddNotesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView dateText;

  /**
   * The view arguments are stored as given, and the first three arguments go unchanged to the
   * ViewDataBinding constructor.
   */
  protected ActivityAddNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView saveText, EditText titleEdit, EditText contentEdit,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.saveText = saveText;
    this.titleEdit = titleEdit;
    this.contentEdit = contentEdit;
    this.dateText = dateText;
  }

  public static ActivityAddNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for this layout ID, and the cast relies on the
    // library mapping activity_add_notes to this type.
    return (ActivityAddNotesBinding)bind(component, view, R.layout.activity_add_notes);
  }

  @NonNull
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached and without
    // parent-derived layout params, so the caller must place it in a hierarchy.
    return inflateInternal(inflater, R.layout.activity_add_notes, null, false, component);
  }

  @NonNull
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout params, but the root is added to it only when attachToParent is
    // true.
    return inflateInternal(inflater, R.layout.activity_add_notes, parent, attachToParent, component);
  }
}
