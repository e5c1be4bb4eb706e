/*
 * Implements the new-phone binding, keeping the edit text, the enabled state of the input layout
 * and a click listener in step with the bound UiModel and Handler. Setters and observable changes
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, rereads only the model parts whose bits are set, and updates the matching views. Text
 * typed into phoneNumberEditText flows back through an inverse listener into
 * uiModel.newPhoneNumber. Button clicks and after-text-changed events go to whatever Handler is
 * stored at the moment each event arrives.
 */
package com.ralvivel.consumer.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.login.generated.callback.AfterTextChanged;
import com.ralvivel.consumer.login.generated.callback.OnClickListener;

/**
 * Dirty bits in mDirtyFlags, always changed under synchronized(this): 0x1 newPhoneNumber changed,
 * 0x2 newPhoneLoading changed, 0x4 handler set, 0x8 uiModel set, 0x10 full rebind.
 */
public class SceneChangeNewPhoneBindingImpl extends SceneChangeNewPhoneBinding implements com.ralvivel.consumer.login.generated.callback.OnClickListener.Listener, com.ralvivel.consumer.login.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views without binding expressions to slots 4 to 7 of the array built by
        // mapBindings. Slots 0 to 3 hold the views whose binding tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_number_new_number_title, 4);
        sViewsWithIds.put(R.id.change_number_new_number_description, 5);
        sViewsWithIds.put(R.id.phone_prefix, 6);
        sViewsWithIds.put(R.id.loader, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Its click listener is mCallback1, attached only on a full rebind.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    /**
     * Its enabled state is bound to the negation of uiModel.newPhoneLoading.
     */
    @NonNull
    private final com.ralvivel.consumer.views.TextInputLayoutFixed mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.newPhoneNumber.get()
            //         is uiModel.newPhoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberEditText);
            // uiModel.newPhoneNumber != null
            boolean uiModelNewPhoneNumberJavaLangObjectNull = false;
            // uiModel
            com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel uiModel = mUiModel;
            // uiModel.newPhoneNumber
            com.ralvivel.consumer.legacy.ObservableString uiModelNewPhoneNumber = null;



            uiModelNewPhoneNumberJavaLangObjectNull = (uiModel) != (null);
            if (uiModelNewPhoneNumberJavaLangObjectNull) {


                uiModelNewPhoneNumber = uiModel.getNewPhoneNumber();
                uiModelNewPhoneNumberJavaLangObjectNull = (uiModelNewPhoneNumber) != (null);
                if (uiModelNewPhoneNumberJavaLangObjectNull) {




                    uiModelNewPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SceneChangeNewPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the view array: four tagged views in slots 0 to 3 plus four looked up
        // by id in slots 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SceneChangeNewPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for uiModel.newPhoneNumber and slot 1 for
        // uiModel.newPhoneLoading. Array slots 3 to 7 fill the base-class fields.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.ralvivel.consumer.views.NavigationItemView) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags served only to place these views in the array, so each one is cleared once its
        // reference is kept.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralvivel.consumer.views.TextInputLayoutFixed) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneNumberEditText.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new AfterTextChanged(this, 2);
        // Schedules the first binding pass with only the full-rebind bit set, replacing the
        // all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings (0x1b, 0x19, 0x1a, 0x10), so it
                // alone makes all branches run. Assigning rather than OR-ing drops other pending
                // bits, which it covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next pass clears it, including the handler
            // bit that executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller learns the variable is not used here. The casts
        // throw ClassCastException for a value of the wrong type.
        if (7012352 == variableId) {
            setHandler((com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler) variable);
        }
        else if (7012353 == variableId) {
            setUiModel((com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler Handler) {
        // A new handler only sets bit 0x4, which no branch in executeBindings tests, because the
        // callbacks read mHandler each time an event fires.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property callbacks with the same id setVariable maps to the handler, then asks
        // for a rebind.
        notifyPropertyChanged(7012352);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1b, so a new model rereads both its number and
            // loading observables and moves the registrations to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7012353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the number and 1 for the
        // loading flag. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelNewPhoneNumber((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 1 :
                return onChangeUiModelNewPhoneLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelNewPhoneNumber(com.ralvivel.consumer.legacy.ObservableString UiModelNewPhoneNumber, int fieldId) {
        // Only fieldId 0 marks the number dirty with 0x1 and returns true. Any other property id
        // returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelNewPhoneLoading(androidx.databinding.ObservableBoolean UiModelNewPhoneLoading, int fieldId) {
        // Same rule for the loading flag, which marks bit 0x2.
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
            // Reading and clearing under the lock means a change that lands during this pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // handler
        com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler handler = mHandler;
        // uiModel.newPhoneLoading.get()
        boolean uiModelNewPhoneLoadingGet = false;
        // uiModel.newPhoneNumber.get()
        java.lang.String uiModelNewPhoneNumberGet = null;
        // !uiModel.newPhoneLoading.get()
        boolean uiModelNewPhoneLoadingGetNot = false;
        // uiModel
        com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel uiModel = mUiModel;
        // uiModel.newPhoneNumber
        com.ralvivel.consumer.legacy.ObservableString uiModelNewPhoneNumber = null;
        // uiModel.newPhoneLoading
        androidx.databinding.ObservableBoolean uiModelNewPhoneLoading = null;

        // 0x1b joins the number, loading, model and full-rebind bits. A pass triggered only by the
        // handler bit 0x4 skips all model reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: a number change gives dirtyFlags 0x1, which matches 0x19 but not 0x1a, so
            // only the text is reread and set while the enabled state is left as is.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.newPhoneNumber
                        uiModelNewPhoneNumber = uiModel.getNewPhoneNumber();
                    }
                    // Moves the slot 0 observation to the current observable. With a null model
                    // this passes null and stops observing the previous one.
                    updateRegistration(0, uiModelNewPhoneNumber);


                    if (uiModelNewPhoneNumber != null) {
                        // read uiModel.newPhoneNumber.get()
                        uiModelNewPhoneNumberGet = uiModelNewPhoneNumber.get();
                    }
            }
            // Example: loading true with dirtyFlags 0x2 gives uiModelNewPhoneLoadingGetNot false,
            // so the input layout is disabled. A null model leaves loading false and the layout
            // enabled.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (uiModel != null) {
                        // read uiModel.newPhoneLoading
                        uiModelNewPhoneLoading = uiModel.getNewPhoneLoading();
                    }
                    updateRegistration(1, uiModelNewPhoneLoading);


                    if (uiModelNewPhoneLoading != null) {
                        // read uiModel.newPhoneLoading.get()
                        uiModelNewPhoneLoadingGet = uiModelNewPhoneLoading.get();
                    }


                    // read !uiModel.newPhoneLoading.get()
                    uiModelNewPhoneLoadingGetNot = !uiModelNewPhoneLoadingGet;
            }
        }
        // Listeners are attached only on a full rebind, and later partial passes leave them in
        // place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            // Only the after-text callback and the inverse listener are installed; the before-text
            // and on-text watchers are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback2, (androidx.databinding.InverseBindingListener)phoneNumberEditTextandroidTextAttrChanged);
        }
            if ((dirtyFlags & 0x1aL) != 0) {

                this.mboundView2.setEnabled(uiModelNewPhoneLoadingGetNot);
            }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no model or no number observable, this passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEditText, uiModelNewPhoneNumberGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // handler
        com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler handler = mHandler;


        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Clicks arriving while no handler is set are dropped. Otherwise openDialog is called, and
        // nothing from the click itself is passed on.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.openDialog();
        }
    }
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        // handler
        com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // uiModel.newPhoneRegionName
        com.ralvivel.consumer.legacy.ObservableString uiModelNewPhoneRegionName = null;
        // uiModel
        com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel uiModel = mUiModel;
        // uiModel != null
        boolean uiModelJavaLangObjectNull = false;
        // handler != null && uiModel != null
        boolean handlerJavaLangObjectNullUiModelJavaLangObjectNull = false;
        // uiModel.newPhoneRegionName.get()
        java.lang.String uiModelNewPhoneRegionNameGet = null;
        // uiModel.newPhoneRegionName != null
        boolean uiModelNewPhoneRegionNameJavaLangObjectNull = false;



        // phoneFormatter runs only when the handler, the model and the region-name observable all
        // exist. It gets the edit text, the Editable that just changed and the current region
        // name, which may itself be null.
        handlerJavaLangObjectNull = (handler) != (null);
        uiModelJavaLangObjectNull = (uiModel) != (null);
        handlerJavaLangObjectNullUiModelJavaLangObjectNull = (handlerJavaLangObjectNull) && (uiModelJavaLangObjectNull);
        if (handlerJavaLangObjectNullUiModelJavaLangObjectNull) {




            uiModelNewPhoneRegionName = uiModel.getNewPhoneRegionName();
            uiModelNewPhoneRegionNameJavaLangObjectNull = (uiModelNewPhoneRegionName) != (null);
            if (uiModelNewPhoneRegionNameJavaLangObjectNull) {


                uiModelNewPhoneRegionNameGet = uiModelNewPhoneRegionName.get();


                handler.phoneFormatter(phoneNumberEditText, callbackArg_0, uiModelNewPhoneRegionNameGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
