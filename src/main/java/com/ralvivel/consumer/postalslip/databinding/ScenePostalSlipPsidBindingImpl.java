/*
 * Binds the PSID screen's views to a PostalSlipFlow.UiModel and a PostalSlipActivity.Handler. The
 * edit text shows uiModel.psId and writes user edits back into it. The confirm button's enabled
 * state and look follow uiModel.codeFabVisible, and two buttons pass their clicks to the handler.
 * Setters and observable callbacks OR bits into mDirtyFlags while holding this object's lock;
 * requestRebind later leads to executeBindings, which takes and clears the bits and refreshes only
 * the views whose bits are set. Each observable is re-registered whenever it is read again, so a
 * replaced observable keeps reporting its changes.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ralvivel.consumer.postalslip.R;

public class ScenePostalSlipPsidBindingImpl extends ScenePostalSlipPsidBinding implements com.ralvivel.consumer.postalslip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the postal_slip_code_message view into slot 4 of the bindings array, even though
        // executeBindings never binds it; the constructor hands bindings[4] to the base class as a
        // TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.postal_slip_code_message, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;
    /**
     * Serves as the edit text's after-change callback, installed on a full bind. On each edit it
     * reads the text and stores it in uiModel.psId, and does nothing when the model or psId is
     * null. The store reaches onChangeUiModelPsId, which sets bit 0x1 so the text is bound again.
     */
    private InverseBindingListener codeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.psId.get()
            //         is uiModel.psId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel.psId
            com.ralvivel.consumer.legacy.ObservableString uiModelPsId = null;
            // uiModel
            com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;



            // mUiModel was copied to a local above, so a setUiModel call on another thread cannot
            // swap the model between this null check and its use.
            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {


                uiModelPsId = uiModel.getPsId();

                if (uiModelPsId != null) {
                    uiModelPsId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ScenePostalSlipPsidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 root coordinator, 1 help button, 2 edit text, 3 confirm button, 4
        // message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScenePostalSlipPsidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are tracked: slot 0 for psId and slot 1 for codeFabVisible,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.codeEditText.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone is enough because every mask
                // executeBindings tests (0x1b, 0x19, 0x1a, 0x10) contains it, so every branch
                // runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7536640 is the id setHandler reports and 7536642 is the id setUiModel reports; any other
        // id returns false, meaning this layout has no such variable.
        if (7536640 == variableId) {
            setHandler((com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler) variable);
        }
        else if (7536642 == variableId) {
            setUiModel((com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is in none of the masks executeBindings tests, because the handler is read
            // from mHandler at click time and no view shows it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x8 falls inside both 0x19 and 0x1a, so a new model makes the next bind read
            // psId and codeFabVisible again and re-register both.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelPsId((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 1 :
                return onChangeUiModelCodeFabVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelPsId(com.ralvivel.consumer.legacy.ObservableString UiModelPsId, int fieldId) {
        // Only a change reported with field id 0 marks psId dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelCodeFabVisible(androidx.databinding.ObservableBoolean UiModelCodeFabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during the
            // bind sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelPsIdGet = null;
        com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;
        boolean uiModelCodeFabVisibleGet = false;
        com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;
        com.ralvivel.consumer.legacy.ObservableString uiModelPsId = null;
        androidx.databinding.ObservableBoolean uiModelCodeFabVisible = null;

        // 0x1b covers psId, codeFabVisible, uiModel and the full-bind bit; a pass that only
        // reattaches listeners reads nothing from the model.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (uiModel != null) {
                    // read uiModel.psId
                    uiModelPsId = uiModel.getPsId();
                }
                // Runs even when uiModelPsId is null, so dropping the model also stops listening
                // to the old psId.
                updateRegistration(0, uiModelPsId);


                if (uiModelPsId != null) {
                    // read uiModel.psId.get()
                    uiModelPsIdGet = uiModelPsId.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (uiModel != null) {
                        // read uiModel.codeFabVisible
                        uiModelCodeFabVisible = uiModel.getCodeFabVisible();
                    }
                updateRegistration(1, uiModelCodeFabVisible);


                    // With a null model or null codeFabVisible the value stays false, which
                    // disables the confirm button.
                    if (uiModelCodeFabVisible != null) {
                        // read uiModel.codeFabVisible.get()
                        uiModelCodeFabVisibleGet = uiModelCodeFabVisible.get();
                    }
            }
        }
        // Example: typing sets only 0x1; 0x1 & 0x19 is nonzero, so the text is set again, while
        // 0x1 & 0x1a is zero, so the button is left alone.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, uiModelPsIdGet);
        }
        // Listeners are attached only when the full-bind bit 0x10 is set, which happens at
        // construction through invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditTextandroidTextAttrChanged);
            this.confirmButton.setOnClickListener(mCallback20);
            this.mboundView1.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The enabled state and bindFloatingActionButton get the same codeFabVisible value.
            this.confirmButton.setEnabled(uiModelCodeFabVisibleGet);
            com.ralvivel.consumer.postalslip.PostalSlipBindingAdapterUtilsKt.bindFloatingActionButton(this.confirmButton, uiModelCodeFabVisibleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Uses the handler read at click time; a null handler turns the click into a no-op, and an
        // unknown source id does nothing.
        switch(sourceId) {
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.clickCodeFab();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.clickHelpPsId();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.psId
        flag 1 (0x2L): uiModel.codeFabVisible
        flag 2 (0x4L): handler
        flag 3 (0x8L): uiModel
        flag 4 (0x10L): null
    flag mapping end*/
}
