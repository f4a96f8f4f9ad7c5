/*
 * Holds typed references to the eight views of the adapter_driver layout for a data-binding
 * subclass, and offers static factories that either inflate that layout or attach to an already
 * inflated view. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * passing either the caller's component or DataBindingUtil.getDefaultComponent().
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralterix.bc.largeread.R;

public abstract class AdapterDriverBinding extends ViewDataBinding {

    @NonNull
    public final TextView driverCarText;

    @NonNull
    public final ImageView driverAvatar;

    @NonNull
    public final TextView driverLicenseText;

    @NonNull
    public final TextView driverNameText;

    @NonNull
    public final TextView driverNoteText;

    @NonNull
    public final TextView driverPhoneText;

    @NonNull
    public final TextView driverRatingText;

    @NonNull
    public final TextView driverStatusText;

    /**
     * Called by the concrete subclass with views it has already resolved from the layout;
     * _localFieldCount goes to ViewDataBinding unchanged, and no view is checked for null here.
     */
    protected AdapterDriverBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView driverCarText, ImageView driverAvatar, TextView driverLicenseText, TextView driverNameText, TextView driverNoteText, TextView driverPhoneText, TextView driverRatingText, TextView driverStatusText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.driverCarText = driverCarText;
        this.driverAvatar = driverAvatar;
        this.driverLicenseText = driverLicenseText;
        this.driverNameText = driverNameText;
        this.driverNoteText = driverNoteText;
        this.driverPhoneText = driverPhoneText;
        this.driverRatingText = driverRatingText;
        this.driverStatusText = driverStatusText;
    }

    /**
     * Uses the default component and matches v against R.layout.adapter_driver.
     */
    public static AdapterDriverBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and a false attach flag, the root gets no layout params from a
        // parent, as with LayoutInflater.inflate(id, null).
        return ViewDataBinding.<AdapterDriverBinding>inflateInternal(inflater, R.layout.adapter_driver, null, false, component);
    }

    @NonNull
    public static AdapterDriverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDriverBinding bind(@NonNull View v, @Nullable Object component) {
        // The cast succeeds only when the binding that ViewDataBinding.bind creates for
        // adapter_driver is a subclass of this class.
        return (AdapterDriverBinding) ViewDataBinding.bind(component, v, R.layout.adapter_driver);
    }

    @NonNull
    public static AdapterDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here; when attachToRoot is true, the inflated layout is
        // added to root.
        return ViewDataBinding.<AdapterDriverBinding>inflateInternal(inflater, R.layout.adapter_driver, root, attachToRoot, component);
    }
}
