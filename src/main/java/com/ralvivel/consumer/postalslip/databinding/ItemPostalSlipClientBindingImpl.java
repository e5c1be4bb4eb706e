/*
 * Binds one client row: a root LinearLayout, two TextViews for the formatted name and address, and
 * an ImageView. setHandler and setUiModel store their value, set dirty bit 0x1 or 0x2, notify and
 * request a rebind. executeBindings copies and clears the bits under the lock, then updates only
 * the views those bits cover. A click on the row root or on the image reaches
 * _internalCallbackOnClick with source id 1 or 2. That method reads the handler and model current
 * at click time, not at bind time.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPostalSlipClientBindingImpl extends ItemPostalSlipClientBinding implements com.ralvivel.consumer.postalslip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no included layouts and no extra id-to-index table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // click listeners dispatching to _internalCallbackOnClick
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemPostalSlipClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, one per bound view, and the private constructor casts them
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPostalSlipClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each view carried in the layout, now that the view has been picked up by
        // index.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The second argument is the source id that comes back to _internalCallbackOnClick: 2 for
        // the image, 1 for the row root.
        mCallback12 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners and fills
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Bit 0x4 matches both the 0x4
                // and 0x6 checks in executeBindings, so one pass resets the listeners and both
                // texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not matched here return false, which tells the caller this binding has no such
        // variable.
        if (7536640 == variableId) {
            setHandler((com.ralvivel.customer.appbase.ClientHandler) variable);
        }
        else if (7536642 == variableId) {
            setUiModel((com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ralvivel.customer.appbase.ClientHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No check in executeBindings tests a mask that holds bit 0x1, so a new handler
            // changes no view and is read only when a click fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass refreshes both text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits a setter sets during this pass,
            // so they trigger the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvivel.customer.appbase.ClientHandler handler = mHandler;
        com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse uiModel = mUiModel;
        java.lang.String uiModelNameFormatted = null;
        java.lang.String uiModelAddressFormatted = null;

        // Runs on a model change (0x2) or a full rebind (0x4). With a null model, both strings
        // stay null and are passed to setText that way.
        if ((dirtyFlags & 0x6L) != 0) {
                if (uiModel != null) {
                    // read uiModel.nameFormatted
                    uiModelNameFormatted = uiModel.getNameFormatted();
                    // read uiModel.addressFormatted
                    uiModelAddressFormatted = uiModel.getAddressFormatted();
                }
        }
        // Listeners are attached only on a full rebind because they never change; they fetch the
        // handler and model when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, uiModelNameFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, uiModelAddressFormatted);
        }
    }
    /**
     * sourceId picks the action: 2 for the image, 1 for the row. Any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ralvivel.customer.appbase.ClientHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse uiModel = mUiModel;



        switch(sourceId) {
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set, the click is dropped.
                if (handlerJavaLangObjectNull) {


                    // uiModel is passed as it stands, so it is null if no model was ever set.
                    handler.clickClientOption(callbackArg_0, uiModel);
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.clickClient(callbackArg_0, uiModel);
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observables are registered.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
