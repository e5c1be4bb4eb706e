/*
 * Binds one postal slip type row: a clickable root FrameLayout and a TextView that shows the
 * item's name. setHandler and setItem store their value, set bit 0x1 or 0x2, notify and request a
 * rebind. executeBindings clears the flags under the lock. It attaches the click listener only on
 * a full rebind (0x4) and refreshes the name when the item bit or the full-rebind bit is set. A
 * click goes through _internalCallbackOnClick, which uses the handler and item current at that
 * moment.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPostalSlipTypeBindingImpl extends ItemPostalSlipTypeBinding implements com.ralvivel.consumer.postalslip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // click listener dispatching to _internalCallbackOnClick
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemPostalSlipTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPostalSlipTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 is passed, but _internalCallbackOnClick does not check the id because this
        // row has only one click target.
        mCallback5 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both the 0x4 and 0x6 checks, so a full rebind sets both the
                // listener and the name.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The handler and item ids are matched; any other id returns false.
        if (7536640 == variableId) {
            setHandler((com.ralvivel.consumer.postalslip.PostalSlipActivity.TypeHandler) variable);
        }
        else if (7536641 == variableId) {
            setItem((com.ralvivel.consumer.models.dto.postalslip.PostalSlipType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ralvivel.consumer.postalslip.PostalSlipActivity.TypeHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No check in executeBindings tests a mask that holds bit 0x1, so a new handler
            // changes no view and takes effect only at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    public void setItem(@Nullable com.ralvivel.consumer.models.dto.postalslip.PostalSlipType Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass refreshes the name text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7536641);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits a setter sets during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        com.ralvivel.consumer.postalslip.PostalSlipActivity.TypeHandler handler = mHandler;
        com.ralvivel.consumer.models.dto.postalslip.PostalSlipType item = mItem;
        java.lang.String itemNameItemRoot = null;

        if ((dirtyFlags & 0x6L) != 0) {


                // The name needs a Context, taken from the root view. With no item, the text is
                // set to null.
                if (item != null) {
                    // read item.name(getRoot().getContext())
                    itemNameItemRoot = item.name(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; the listener reads the handler and item at click
            // time.
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNameItemRoot);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ralvivel.consumer.postalslip.PostalSlipActivity.TypeHandler handler = mHandler;
        com.ralvivel.consumer.models.dto.postalslip.PostalSlipType item = mItem;



            // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // Without a handler the click is dropped; the item may be null and is passed as it stands.
        if (handlerJavaLangObjectNull) {



            handler.clickType(item);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no field change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
