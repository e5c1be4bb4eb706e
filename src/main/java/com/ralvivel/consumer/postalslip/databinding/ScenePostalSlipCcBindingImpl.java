/*
 * Connects a screen with a code text field, a button whose click calls clickHelpCC, a confirm
 * floating button and a progress indicator to a UiModel and a Handler. Setters and
 * observable-change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes those bits under the lock, clears them, and writes only the affected values into the
 * views. Text typed into the code field flows back into uiModel.cc through an inverse listener.
 * Clicks reach the handler through two OnClickListener instances, keyed by ids 1 and 2. The three
 * observables use registration slots 0, 1 and 2, which match dirty bits 0x1, 0x2 and 0x4.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ralvivel.consumer.postalslip.R;

@SuppressWarnings("unchecked")
public class ScenePostalSlipCcBindingImpl extends ScenePostalSlipCcBinding implements com.ralvivel.consumer.postalslip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The message TextView has an id, so this map tells mapBindings to store it at index 6 of
        // the bindings array. The private constructor then passes that entry to the superclass as
        // its third view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.postal_slip_beneficiary_cc_message, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    @NonNull
    private final com.ralvivel.consumer.views.TextInputLayoutFixed mboundView2;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    /**
     * This listener drives two-way text binding. On each text change it reads the edit text's
     * current string and writes it into uiModel.cc. If uiModel or its cc is null, the typed text
     * is dropped without an error.
     */
    private InverseBindingListener codeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.cc.get()
            //         is uiModel.cc.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // uiModel.cc
            com.ralvivel.consumer.legacy.ObservableString uiModelCc = null;
            // uiModel
            com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel.cc != null
            boolean uiModelCcJavaLangObjectNull = false;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {


                uiModelCc = uiModel.getCc();

                uiModelCcJavaLangObjectNull = (uiModelCc) != (null);
                if (uiModelCcJavaLangObjectNull) {




                    uiModelCc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): uiModel.ccFabVisible
        flag 1 (0x2L): uiModel.cc
        flag 2 (0x4L): uiModel.loadingCC
        flag 3 (0x8L): handler
        flag 4 (0x10L): uiModel
        flag 5 (0x20L): null
        flag 6 (0x40L): uiModel.ccFabVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): uiModel.ccFabVisible.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): uiModel.loadingCC.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): uiModel.loadingCC.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and fills an array of 7 views (indices 0 to 6).
     * The private constructor casts those entries by position, so each index must match the
     * layout.
     */
    public ScenePostalSlipCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScenePostalSlipCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding uses with updateRegistration: 0 is
        // ccFabVisible, 1 is cc and 2 is loadingCC.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other use.
        this.codeEditText.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralvivel.consumer.views.TextInputLayoutFixed) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the 0x20 bit instead of OR-ing it in. Every check in
                // executeBindings (0x37, 0x31, 0x32, 0x34) contains 0x20, so this one bit
                // recomputes every value. It is also the only bit that triggers the one-time
                // listener setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet reached the views. This includes the
            // -1 start value, which is replaced when invalidateAll runs in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7536640 selects the handler and 7536642 the uiModel. Any other id returns false, which
        // tells the caller the variable is not part of this layout. A value of the wrong type
        // fails on the cast.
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

    /**
     * Bit 0x8 is in none of the masks in executeBindings, so a new handler updates no view. Click
     * callbacks read mHandler when the click happens, so they pick up the new handler anyway.
     */
    public void setHandler(@Nullable com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in masks 0x31, 0x32 and 0x34. A new uiModel therefore makes executeBindings
     * re-read all three observables and move their registrations to the new instances.
     */
    public void setUiModel(@Nullable com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration. Returning true tells the base
     * class that a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelCcFabVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUiModelCc((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 2 :
                return onChangeUiModelLoadingCC((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an observable reports when its whole value changes, as set() does. Only
     * that id marks the dirty bit; any other id is ignored. The same rule holds for the two
     * methods below.
     */
    private boolean onChangeUiModelCcFabVisible(androidx.databinding.ObservableBoolean UiModelCcFabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelCc(com.ralvivel.consumer.legacy.ObservableString UiModelCc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelLoadingCC(androidx.databinding.ObservableBoolean UiModelLoadingCC, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits. That change then causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;
        // uiModel
        com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;
        java.lang.String uiModelCcGet = null;
        androidx.databinding.ObservableBoolean uiModelCcFabVisible = null;
        boolean uiModelLoadingCCGet = false;
        androidx.databinding.ObservableBoolean uiModelLoadingCC = null;
        int uiModelLoadingCCGoneViews = 0;
        int uiModelCcFabVisibleVisibleViews = 0;
        boolean uiModelCcFabVisibleGet = false;
        com.ralvivel.consumer.legacy.ObservableString uiModelCc = null;

        // 0x37 combines every bit whose block must read through uiModel: 0x1, 0x2 and 0x4 for the
        // observables, 0x10 for uiModel and 0x20 for a full rebind.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.ccFabVisible
                        uiModelCcFabVisible = uiModel.getCcFabVisible();
                    }
                    // Moves slot 0's change listener to the observable just read, or removes it
                    // when that value is null. Later set() calls on ccFabVisible then arrive
                    // through onFieldChange case 0.
                    updateRegistration(0, uiModelCcFabVisible);


                    if (uiModelCcFabVisible != null) {
                        // read uiModel.ccFabVisible.get()
                        uiModelCcFabVisibleGet = uiModelCcFabVisible.get();
                    }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(uiModelCcFabVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read uiModel.ccFabVisible.get() ? View.VISIBLE : View.GONE
                    uiModelCcFabVisibleVisibleViews = ((uiModelCcFabVisibleGet) ? ((int)(android.view.View.VISIBLE)) : ((int)(android.view.View.GONE)));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.cc
                        uiModelCc = uiModel.getCc();
                    }
                    // Slot 1 now follows the current cc string, so programmatic changes to it come
                    // back through onFieldChange case 1.
                    updateRegistration(1, uiModelCc);


                    if (uiModelCc != null) {
                        // read uiModel.cc.get()
                        uiModelCcGet = uiModelCc.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.loadingCC
                        uiModelLoadingCC = uiModel.getLoadingCC();
                    }
                    // Slot 2 now follows loadingCC, and its changes return through onFieldChange
                    // case 2.
                    updateRegistration(2, uiModelLoadingCC);


                    if (uiModelLoadingCC != null) {
                        // read uiModel.loadingCC.get()
                        uiModelLoadingCCGet = uiModelLoadingCC.get();
                    }
                if ((dirtyFlags & 0x34L) != 0) {
                    if(uiModelLoadingCCGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read uiModel.loadingCC.get() ? View.VISIBLE : View.GONE
                    uiModelLoadingCCGoneViews = ((uiModelLoadingCCGet) ? ((int)(android.view.View.VISIBLE)) : ((int)(android.view.View.GONE)));
            }
        }
        // For example, when loadingCC is true, the edit text and its layout are disabled and the
        // indicator is VISIBLE. When it is false, both are enabled and the indicator is GONE.
        if ((dirtyFlags & 0x34L) != 0) {

            // input is disabled while loading
            this.codeEditText.setEnabled(!uiModelLoadingCCGet);
            this.mboundView2.setEnabled(!uiModelLoadingCCGet);
            this.mboundView4.setVisibility(uiModelLoadingCCGoneViews);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text. Without that check, an update caused by the inverse listener would reset the
            // cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, uiModelCcGet);
        }
        // The listeners never change, so they are attached only on a full rebind (bit 0x20) and
        // not on every property change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditTextandroidTextAttrChanged);
            this.confirmButton.setOnClickListener(mCallback17);
            this.mboundView1.setOnClickListener(mCallback16);
        }
        // The confirm button's enabled state and visibility both follow ccFabVisible. A null
        // uiModel leaves the button disabled and GONE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.confirmButton.setEnabled(uiModelCcFabVisibleGet);
            this.confirmButton.setVisibility(uiModelCcFabVisibleVisibleViews);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when mCallback16 or mCallback17 was created. In either case, a
        // null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;


                if (handler != null) {
                    // handler.clickHelpCC()

                    handler.clickHelpCC();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;


                if (handler != null) {
                    // handler.clickCCFab(callbackArg_0)

                    handler.clickCCFab(callbackArg_0);
                }
                break;
            }
        }
    }
}
