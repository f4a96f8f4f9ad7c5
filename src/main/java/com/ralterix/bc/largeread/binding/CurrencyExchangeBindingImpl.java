/*
 * Implements the currency-row binding on the data-binding runtime. The public constructor maps the
 * row's views into a nine-slot array by id. The private one passes slots 1 to 8 to the superclass
 * as text views and keeps slot 0 as the root. With no variables or observed fields, a rebind only
 * clears the dirty flag, so the views keep whatever text callers set on them directly.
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
 * Data binding for a currency row. It holds no variables and only caches its eight text views.
 */
public class CurrencyExchangeBindingImpl extends CurrencyExchangeBinding {
    /**
     * There are no included layouts, so mapBindings resolves only the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts non-zero, so a binding reports pending work before its first rebind; invalidateAll
     * then sets it to 1 and executeBindings sets it back to 0.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.text2, 2);
        sViewsWithIds.put(R.id.text3, 3);
        sViewsWithIds.put(R.id.text4, 4);
        sViewsWithIds.put(R.id.text5, 5);
        sViewsWithIds.put(R.id.text6, 6);
        sViewsWithIds.put(R.id.text7, 7);
        sViewsWithIds.put(R.id.text8, 8);
    }

    public CurrencyExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root, and 1 to 8 are text1 to text8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CurrencyExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this row observes no fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
        // With a local field count of 0, no observed field ever reports a change here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so every variable counts as accepted although nothing is
        // stored.
        return true;
    }
}
