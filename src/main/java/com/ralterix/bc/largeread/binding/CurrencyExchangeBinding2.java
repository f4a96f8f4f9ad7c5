/*
 * Gives the exchange-rate screen typed access to its title bar and list. Both inflate overloads
 * end in bind, which looks each child up by id under the given root, wraps the included title
 * through TitleBarBinding.bind and builds the binding only when every view was found. Otherwise it
 * throws, naming the first id that was missing.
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

/**
 * View binding for the exchange-rate screen, R.layout.activity_currency_exchange: the included
 * title bar and the list. The rows use CurrencyExchangeBinding.
 */
public final class CurrencyExchangeBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final RecyclerView recycleView;

  private CurrencyExchangeBinding2(@NonNull LinearLayout rootView,
      @NonNull TitleBarBinding includeTitle, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyExchangeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyExchangeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only as the source of layout params, so the call returns the
    // layout's own root rather than parent; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.activity_currency_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyExchangeBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the exception below names that view.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      // The id here is recycleview, all in lower case.
      id = R.id.recycleview;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CurrencyExchangeBinding2((LinearLayout) rootView, binding_includeTitle,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
