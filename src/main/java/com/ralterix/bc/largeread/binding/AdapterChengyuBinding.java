/*
 * Holds a typed reference to the single text view of the adapter_chengyu layout and creates the
 * holder through the data binding library. Each bind overload reaches ViewDataBinding.bind, and
 * each inflate overload reaches inflateInternal, always with R.layout.adapter_chengyu. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so instances come only from those library calls.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralterix.bc.largeread.R;

public abstract class AdapterChengyuBinding extends ViewDataBinding {
  @NonNull
  public final TextView chengyuText;

  protected AdapterChengyuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chengyuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chengyuText = chengyuText;
  }

  public static AdapterChengyuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChengyuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps adapter_chengyu to this binding type for the given view.
    return (AdapterChengyuBinding)bind(component, view, R.layout.adapter_chengyu);
  }

  @NonNull
  public static AdapterChengyuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterChengyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent-derived layout
    // params.
    return inflateInternal(inflater, R.layout.adapter_chengyu, null, false, component);
  }

  @NonNull
  public static AdapterChengyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This delegates to the component overload with the library's default component, so both paths
    // share one inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterChengyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout params, and the root is attached to it only when attachToParent
    // is true.
    return inflateInternal(inflater, R.layout.adapter_chengyu, parent, attachToParent, component);
  }
}
