/*
 * Binds item_red_star, whose only tracked view is the root ImageView, with no variables and no
 * observed fields. A single dirty-flag field records whether a rebind is pending. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it, all
 * under the instance lock.
 */
package com.ralvivel.consumer.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRedStarBindingImpl extends ItemRedStarBinding  {

    /**
     * Both tables stay null because the layout has no included layouts and no extra views with ids
     * to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ImageView boundView0;

    public ItemRedStarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and gathers 1 tagged view into the array the private
        // constructor reads at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRedStarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.boundView0 = (ImageView) bindings[0];
        // Clears the layout's own tag from the view, then the root is tagged with this binding so
        // it can be looked up from the view later.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set so a rebind counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
