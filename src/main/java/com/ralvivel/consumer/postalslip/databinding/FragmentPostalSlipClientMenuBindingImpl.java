/*
 * Gives a client-menu layout a handler and sends taps on two of its row containers to that
 * handler's edit and delete methods. The constructor collects six views, keeps three of them
 * itself and passes three to the superclass, then builds two click wrappers tagged with source ids
 * 1 and 2. A long bit mask, changed only inside blocks synchronized on this, records pending work.
 * executeBindings clears the mask and attaches the listeners. Clicks read the current handler at
 * tap time, so replacing the handler needs no new listeners.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.postalslip.R;

public class FragmentPostalSlipClientMenuBindingImpl extends FragmentPostalSlipClientMenuBinding implements com.ralvivel.consumer.postalslip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids fill slots 3 to 5 of the bindings array. Slots 0 to 2 hold the
        // three views kept as mboundView0 to mboundView2. That is why the constructor asks
        // mapBindings for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.receiptLayout, 3);
        sViewsWithIds.put(R.id.generic_edit, 4);
        sViewsWithIds.put(R.id.road_tax_vehicle_delete_button_title, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPostalSlipClientMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPostalSlipClientMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 4, slot 3 and slot 5 in that order. The 0 observed fields
        // agree with onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 1);
        // This sets bit 0x4, so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is replaced by the
                // full-rebind bit alone.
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
        // An id matching neither value makes the method return false, which tells the caller the
        // variable was not accepted here.
        if (7536640 == variableId) {
            setHandler((com.ralvivel.consumer.postalslip.PostalSlipClientMenuFragment.Handler) variable);
        }
        else if (7536642 == variableId) {
            setUiModel((com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ralvivel.consumer.postalslip.PostalSlipClientMenuFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse UiModel) {
        // Only the reference is stored. No dirty bit, notification or rebind request follows.
        this.mUiModel = UiModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under one lock. A setter running during binding then sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvivel.consumer.postalslip.PostalSlipClientMenuFragment.Handler handler = mHandler;
        // Listeners are attached only on a full rebind. A handler change (0x1) needs none, because
        // the click path reads mHandler when the tap happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.ralvivel.consumer.postalslip.PostalSlipClientMenuFragment.Handler handler = mHandler;



        // For example, a tap on mboundView2 reaches mCallback3, arrives with sourceId 2 and calls
        // clickDelete without the view. A tap on mboundView1 arrives with 1 and passes the tapped
        // view to clickEdit. With no handler set, either tap does nothing.
        switch(sourceId) {
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.clickDelete();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.clickEdit(callbackArg_0);
                }
                break;
            }
        }
    }
}
