/*
 * Declares the data-binding type for layout_welcom_fragment and exposes its FrameLayout as root.
 * Each inflate or bind overload that receives no component fills in DataBindingUtil's default
 * component, then hands off to ViewDataBinding. ViewDataBinding creates the concrete binding
 * instance, and the casts require that instance to be of this type.
 */
package com.valmelor.android.base_api_keep.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.base_api_keep.R;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields;
     * WelcomeFragmentBindingImpl passes 0.
     */
    protected WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    @NonNull
    public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the view bindings, attaching to root is left to inflateInternal instead of a
        // separate addView call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding that DataBindingUtil creates
        // for this layout id.
        return (WelcomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcom_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WelcomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcom_fragment, null, false, component);
    }

    public static WelcomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelcomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind resolves the binding for this layout id over an already
        // inflated view.
        return (WelcomeFragmentBinding)bind(component, view, R.layout.layout_welcom_fragment);
    }}
