/*
 * Wraps an inflated adapter_chengyu row. mapBindings fills a two-slot array with the root at slot
 * 0 and chengyuText at slot 1. The private constructor hands the text view to the superclass. The
 * remaining overrides only keep the one dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package com.ralterix.bc.largeread.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralterix.bc.largeread.R;

/**
 * Data binding for adapter_chengyu. It holds no variables and only caches its view.
 */
public class AdapterChengyuBindingImpl extends AdapterChengyuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set, so the row reports pending bindings until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 1 must match the bindings[1] cast below. The 2 passed to mapBindings is the highest
        // slot plus one.
        sViewsWithIds.put(R.id.chengyuText, 1);
    }

    public AdapterChengyuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterChengyuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the lookup tag from the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps it consistent with hasPendingBindings and invalidateAll,
        // which use the same lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and nothing is kept.
        return true;
    }
}
