/*
 * Concrete binding for the recent-search item. The constructor walks the view tree once through
 * mapBindings, collecting the root at index 0 and the two views whose ids are registered in
 * sViewsWithIds at indexes 1 and 2. The layout has no variables or observed fields, so every
 * rebind hook does nothing and setVariable rejects every id.
 */
package com.ralvivel.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.R;

/**
 * The layout has no variables, so nothing is ever bound; the name and remove views are found by
 * their ids.
 */
public class ItemSearchRecentBindingImpl extends ItemSearchRecentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array: three slots in all, with slot 0 taken by
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recent_name, 1);
        sViewsWithIds.put(R.id.recent_remove, 2);
    }

    public ItemSearchRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // Tags the root, so a later bind on the same view finds this instance instead of mapping
        // the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has nothing to apply.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
