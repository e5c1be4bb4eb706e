/*
 * Binds the empty-list row, showing or hiding the no-clients message based on the model's
 * loadingClient ObservableBoolean. setUiModel sets bit 0x2 and requests a rebind. executeBindings
 * reads the observable, registers it as local field 0 and sets the message to GONE while loading
 * and VISIBLE otherwise. After that, a change to the observable reaches onFieldChange, which sets
 * bit 0x1. Each of the bits 0x1, 0x2 and 0x4 falls inside the 0x7 mask, so any of them repeats the
 * whole read.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPostalSlipClientEmptyBindingImpl extends ItemPostalSlipClientEmptyBinding  {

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
    private final android.widget.LinearLayout mboundView0;

    public ItemPostalSlipClientEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 is the message TextView handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPostalSlipClientEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the loadingClient observable, which executeBindings registers as id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postalSlipClientsNoClientsMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x7 mask, so a full rebind re-reads loadingClient and
                // resets the visibility.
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
        // Only the model's variable id is accepted; any other id returns false.
        if (7536642 == variableId) {
            setUiModel((com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read loadingClient from the new model and move the
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;
        androidx.databinding.ObservableBoolean uiModelLoadingClient = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiModelLoadingClientGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (uiModel != null) {
                        // read uiModel.loadingClient
                        uiModelLoadingClient = uiModel.getLoadingClient();
                    }
                    // Called even when the observable is null, so the registration in slot 0
                    // always follows the current model, including a null one.
                    updateRegistration(0, uiModelLoadingClient);


                    // A null model or a null observable leaves the flag false, so the message
                    // shows.
                    if (uiModelLoadingClient != null) {
                        // read uiModel.loadingClient.get()
                        androidxDatabindingViewDataBindingSafeUnboxUiModelLoadingClientGet = uiModelLoadingClient.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxUiModelLoadingClientGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: loadingClient true gives GONE; false, or no model, gives VISIBLE.
            this.postalSlipClientsNoClientsMessage.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxUiModelLoadingClientGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loadingClient observable registered in executeBindings.
                return onChangeUiModelLoadingClient((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelLoadingClient(androidx.databinding.ObservableBoolean UiModelLoadingClient, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports its changes with field id 0. Bit 0x1 is inside the 0x7
            // mask, and returning true asks for a rebind that re-reads the value.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
