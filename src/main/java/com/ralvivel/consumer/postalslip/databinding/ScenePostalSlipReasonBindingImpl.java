/*
 * Binds the reason screen's views to a PostalSlipFlow.UiModel and a PostalSlipActivity.Handler.
 * The edit text shows uiModel.reason and writes edits back into it. A text view shows reasonHint,
 * and the confirm button's enabled state and look follow reasonFabVisible. Setters and observable
 * callbacks OR bits into mDirtyFlags while holding this object's lock. executeBindings then takes
 * and clears those bits and updates only the views whose bits are set, re-registering each
 * observable it reads so that replacing one keeps its changes reported.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ScenePostalSlipReasonBindingImpl extends ScenePostalSlipReasonBinding implements com.ralvivel.consumer.postalslip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped here, so mapBindings fills the five slots only with views the layout
        // marks for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Serves as the edit text's after-change callback; on each edit it stores the text in
     * uiModel.reason, skipping when the model or reason is null. The store sets bit 0x1 through
     * onChangeUiModelReason, which leads to a rebind of the text.
     */
    private InverseBindingListener codeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.reason.get()
            //         is uiModel.reason.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // uiModel.reason
            com.ralvivel.consumer.legacy.ObservableString uiModelReason = null;
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;



            // mUiModel was read into a local once, so a concurrent setUiModel cannot change the
            // model between this check and the call below.
            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {


                uiModelReason = uiModel.getReason();

                if (uiModelReason != null) {
                    uiModelReason.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ScenePostalSlipReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are: 0 root coordinator, 1 hint text, 2 help button, 3 edit text, 4 confirm
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScenePostalSlipReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 reason, 1 reasonHint, 2 reasonFabVisible, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            );
        this.codeEditText.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone triggers every branch, since each mask tested in executeBindings
                // (0x37, 0x31, 0x32, 0x34, 0x20) contains it.
                mDirtyFlags = 0x20L;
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
        // Ids match those reported by setHandler (7536640) and setUiModel (7536642); anything else
        // returns false.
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
            // Bit 0x8 is in none of the executeBindings masks, because clicks read mHandler
            // directly and no view needs updating.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x10 lies in 0x31, 0x32 and 0x34, so a new model rereads all three observables
            // and re-registers them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot; true asks the base class to schedule a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelReason((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 1 :
                return onChangeUiModelReasonHint((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 2 :
                return onChangeUiModelReasonFabVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelReason(com.ralvivel.consumer.legacy.ObservableString UiModelReason, int fieldId) {
        // Only field id 0 marks the value dirty; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelReasonHint(com.ralvivel.consumer.legacy.ObservableString UiModelReasonHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelReasonFabVisible(androidx.databinding.ObservableBoolean UiModelReasonFabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a change made during
            // this bind leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelReasonGet = null;
        com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;
        com.ralvivel.consumer.legacy.ObservableString uiModelReason = null;
        com.ralvivel.consumer.legacy.ObservableString uiModelReasonHint = null;
        com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;
        boolean uiModelReasonFabVisibleGet = false;
        java.lang.String uiModelReasonHintGet = null;
        androidx.databinding.ObservableBoolean uiModelReasonFabVisible = null;

        // 0x37 is the union of the three data masks below, so a pass that only reattaches
        // listeners skips all model reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (uiModel != null) {
                    // read uiModel.reason
                    uiModelReason = uiModel.getReason();
                }
                // Called with null as well, so losing the model stops listening to the previous
                // reason observable.
                updateRegistration(0, uiModelReason);


                if (uiModelReason != null) {
                    // read uiModel.reason.get()
                    uiModelReasonGet = uiModelReason.get();
                }
            }
            // Example: a hint change sets 0x2; 0x2 & 0x32 is nonzero, so only the hint is reread
            // and shown, while 0x2 & 0x31 and 0x2 & 0x34 are both zero.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.reasonHint
                        uiModelReasonHint = uiModel.getReasonHint();
                    }
                updateRegistration(1, uiModelReasonHint);


                    if (uiModelReasonHint != null) {
                        // read uiModel.reasonHint.get()
                        uiModelReasonHintGet = uiModelReasonHint.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.reasonFabVisible
                        uiModelReasonFabVisible = uiModel.getReasonFabVisible();
                    }
                updateRegistration(2, uiModelReasonFabVisible);


                    // A null model or null reasonFabVisible leaves the value false, which disables
                    // the confirm button.
                    if (uiModelReasonFabVisible != null) {
                        // read uiModel.reasonFabVisible.get()
                        uiModelReasonFabVisibleGet = uiModelReasonFabVisible.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, uiModelReasonGet);
        }
        // Text watcher and click listeners never change, so they are attached only on the
        // full-bind bit 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditTextandroidTextAttrChanged);
            this.confirmButton.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The enabled state and bindFloatingActionButton receive the same value.
            this.confirmButton.setEnabled(uiModelReasonFabVisibleGet);
            com.ralvivel.consumer.postalslip.PostalSlipBindingAdapterUtilsKt.bindFloatingActionButton(this.confirmButton, uiModelReasonFabVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, uiModelReasonHintGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is read at click time; if it is null the click does nothing, and an unknown
        // source id is ignored.
        switch(sourceId) {
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.clickReasonFab();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.clickHelpReason();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.reason
        flag 1 (0x2L): uiModel.reasonHint
        flag 2 (0x4L): uiModel.reasonFabVisible
        flag 3 (0x8L): handler
        flag 4 (0x10L): uiModel
        flag 5 (0x20L): null
    flag mapping end*/
}
