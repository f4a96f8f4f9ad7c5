/*
 * Base data-binding class for the adapter_currency_exchange layout, exposing its eight text views
 * as fields that are set once by the constructor. Every inflate and bind overload ends in the data
 * binding library's inflateInternal or bind, called with that layout id. The shorter overloads
 * fill in DataBindingUtil's default component, while the deprecated ones let the caller pass a
 * component directly.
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

public abstract class CurrencyExchangeBinding extends ViewDataBinding {

  @NonNull
 public final TextView text1;
  @NonNull
 public final TextView text2;
  @NonNull
 public final TextView text3;
  @NonNull
 public final TextView text4;
  @NonNull
 public final TextView text5;
  @NonNull
 public final TextView text6;
  @NonNull
 public final TextView text7;
  @NonNull
 public final TextView text8;
  protected CurrencyExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1, TextView text2, TextView text3, TextView text4, TextView text5,
      TextView text6, TextView text7, TextView text8) {
    // The binding component, root and local field count go to ViewDataBinding; the text views are
    // stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
  }


  @NonNull
  public static CurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, which inflates with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form, but the root is passed along so the layout can take params
    // from it and be attached when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means the inflated view has no parent layout params.
    return ViewDataBinding.<CurrencyExchangeBinding>inflateInternal(inflater, R.layout.adapter_currency_exchange, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CurrencyExchangeBinding>inflateInternal(inflater, R.layout.adapter_currency_exchange, root, attachToRoot, component);
  }

  public static CurrencyExchangeBinding bind(@NonNull View view) {
    // Uses the default component, so bindings made here and by the inflate overloads share the
    // same component source.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrencyExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id, and the cast narrows
    // it to this type.
    return (CurrencyExchangeBinding)bind(component, view, R.layout.adapter_currency_exchange);
  }
}
