/*
 * Connects a data-binding root view to its six views that have ids. mapBindings walks the root
 * once and fills seven slots: slot 0 is the root LinearLayout, and slots 1 to 6 are the views
 * listed in sViewsWithIds. The views go to DataBindingBase, and setVariable keeps nothing, so
 * executeBindings only clears the dirty flags.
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

public class MatchItemBinding extends DataBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index in the array that mapBindings returns; the 7 passed
     * below is these six slots plus the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * sets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.time_title, 1);
        sViewsWithIds.put(R.id.item_team1, 2);
        sViewsWithIds.put(R.id.item_team1_score, 3);
        sViewsWithIds.put(R.id.item_team2, 4);
        sViewsWithIds.put(R.id.item_team2_score, 5);
        sViewsWithIds.put(R.id.item_match_status, 6);
    }

    public MatchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MatchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order the superclass constructor takes them, not in slot order:
        // item_match_status (6) comes first and time_title (1) last.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Marks one bit dirty before requesting a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
