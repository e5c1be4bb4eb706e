/*
 * Keeps the additional-info scene in step with a PostalSlipFlow.UiModel in both directions.
 * executeBindings copies the model's invoice number, customer number and auxFabVisible flag into
 * the two text fields and the confirm button. Two InverseBindingListener objects push edits in
 * those fields back into the model's observable strings. A bit mask in mDirtyFlags records what
 * changed: setters, onFieldChange callbacks and invalidateAll set bits under the object's lock,
 * and executeBindings takes and clears the mask in one step before it picks which views to
 * refresh. A tap on the confirm button goes through mCallback21 to _internalCallbackOnClick, which
 * calls the handler's clickAuxFab when a handler is set.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvivel.consumer.postalslip.R;

public class ScenePostalSlipAdditionalBindingImpl extends ScenePostalSlipAdditionalBinding implements com.ralvivel.consumer.postalslip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the message view has an id but no binding expression, so it is listed here and
        // lands in slot 4 of the bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.postal_slip_aux_info_message, 4);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Customer-number field; it has no id, so it is reachable only through slot 2 of the bindings
     * array.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;

    /**
     * Runs after each text change in codeEditText and writes the text into uiModel.invoiceNumber.
     * The edit is dropped without error when the model or that observable is null.
     */
    private InverseBindingListener codeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UiModel.invoiceNumber.get()
            //         is UiModel.invoiceNumber.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel.invoiceNumber != null
            boolean uiModelInvoiceNumberJavaLangObjectNull = false;
            // uiModel.invoiceNumber
            com.ralvivel.consumer.legacy.ObservableString uiModelInvoiceNumber = null;
            // uiModel
            com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModelInvoiceNumber = uiModel.getInvoiceNumber();

                uiModelInvoiceNumberJavaLangObjectNull = (uiModelInvoiceNumber) != (null);
                if (uiModelInvoiceNumberJavaLangObjectNull) {




                    // Setting the observable fires onChangeUiModelInvoiceNumber, which sets flag
                    // 0x2 and schedules a rebind that writes the same text back.
                    // TextViewBindingAdapter.setText skips text that has not changed, so the
                    // cursor is not disturbed.
                    uiModelInvoiceNumber.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the listener above for mboundView2 and uiModel.customerNumber, with the same null
     * handling.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UiModel.customerNumber.get()
            //         is UiModel.customerNumber.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;
            // uiModel.customerNumber != null
            boolean uiModelCustomerNumberJavaLangObjectNull = false;
            // uiModel.customerNumber
            com.ralvivel.consumer.legacy.ObservableString uiModelCustomerNumber = null;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModelCustomerNumber = uiModel.getCustomerNumber();

                uiModelCustomerNumberJavaLangObjectNull = (uiModelCustomerNumber) != (null);
                if (uiModelCustomerNumberJavaLangObjectNull) {




                    uiModelCustomerNumber.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Built once in the constructor with source id 1; every tap on the confirm button is routed to
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ScenePostalSlipAdditionalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the CoordinatorLayout root, 1 codeEditText, 2 the customer field, 3
        // confirmButton and 4 the message TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScenePostalSlipAdditionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three observables registered in executeBindings under local
        // ids 0, 1 and 2, which onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other use.
        this.codeEditText.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so that later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback21 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback21 is assigned, because the first executeBindings installs that
        // listener on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is part of every mask that executeBindings
                // tests (0x37, 0x31, 0x32, 0x34 and 0x20), so this one bit makes the next pass
                // refresh every view and reattach the listeners.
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
            // Returns false for any other id, so a caller setting variables generically can tell
            // that this layout does not declare that variable.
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

    @Override
    public void setHandler(@Nullable com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings contains 0x8, so a new handler refreshes no view; the
            // click path reads mHandler fresh on each tap instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x10 appears in 0x31, 0x32 and 0x34, so swapping the model re-reads all three
            // observables and moves the registrations from the old model's fields to the new ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any other slot returns false,
        // which tells the base class that nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelCustomerNumber((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 1 :
                return onChangeUiModelInvoiceNumber((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 2 :
                return onChangeUiModelAuxFabVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelCustomerNumber(com.ralvivel.consumer.legacy.ObservableString UiModelCustomerNumber, int fieldId) {
        // Only change id 0 counts as a change of the value; other ids return false and leave the
        // flags untouched. The same rule holds in the two methods below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelInvoiceNumber(com.ralvivel.consumer.legacy.ObservableString UiModelInvoiceNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelAuxFabVisible(androidx.databinding.ObservableBoolean UiModelAuxFabVisible, int fieldId) {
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
        // Copying and clearing the mask inside one lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;
        // localize variables for thread safety
        // uiModel != null
        boolean uiModelJavaLangObjectNull = false;
        // uiModel.customerNumber != null
        boolean uiModelCustomerNumberJavaLangObjectNull = false;
        // uiModel.invoiceNumber.get()
        java.lang.String uiModelInvoiceNumberGet1 = null;
        // uiModel.invoiceNumber != null
        boolean uiModelInvoiceNumberJavaLangObjectNull = false;
        // uiModel.auxFabVisible.get()
        boolean uiModelAuxFabVisibleGet = false;
        // uiModel.customerNumber.get()
        java.lang.String uiModelCustomerNumberGet = null;
        com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;
        // uiModel.invoiceNumber
        com.ralvivel.consumer.legacy.ObservableString uiModelInvoiceNumber = null;
        // uiModel.customerNumber
        com.ralvivel.consumer.legacy.ObservableString uiModelCustomerNumber = null;
        // uiModel.auxFabVisible
        androidx.databinding.ObservableBoolean uiModelAuxFabVisible = null;

        // 0x37 is the union of 0x31, 0x32 and 0x34, so the model null check runs whenever any of
        // the three read branches below will. For example, after setUiModel alone the mask is
        // 0x10, and 0x10 & 0x37 is nonzero.
        if ((dirtyFlags & 0x37L) != 0) {



                // read uiModel != null
                uiModelJavaLangObjectNull = (uiModel) != (null);
            if ((dirtyFlags & 0x31L) != 0) {

                    if (uiModelJavaLangObjectNull) {
                        // read uiModel.customerNumber
                        uiModelCustomerNumber = uiModel.getCustomerNumber();
                    }
                    // Called even when the model is null, so a null observable replaces the old
                    // registration and stops updates from a previous model's customerNumber.
                    updateRegistration(0, uiModelCustomerNumber);


                    if (uiModelJavaLangObjectNull) {
                        // read uiModel.customerNumber != null
                        uiModelCustomerNumberJavaLangObjectNull = (uiModelCustomerNumber) != (null);
                        if (uiModelCustomerNumberJavaLangObjectNull) {
                            // read uiModel.customerNumber.get()
                            uiModelCustomerNumberGet = uiModelCustomerNumber.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (uiModelJavaLangObjectNull) {
                        // read uiModel.invoiceNumber
                        uiModelInvoiceNumber = uiModel.getInvoiceNumber();
                    }
                    updateRegistration(1, uiModelInvoiceNumber);


                    if (uiModelJavaLangObjectNull) {
                        // read uiModel.invoiceNumber != null
                        uiModelInvoiceNumberJavaLangObjectNull = (uiModelInvoiceNumber) != (null);
                        if (uiModelInvoiceNumberJavaLangObjectNull) {
                            // read uiModel.invoiceNumber.get()
                            uiModelInvoiceNumberGet1 = uiModelInvoiceNumber.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (uiModelJavaLangObjectNull) {
                        // read uiModel.auxFabVisible
                        uiModelAuxFabVisible = uiModel.getAuxFabVisible();
                    }
                    // When the model or auxFabVisible is null, the visibility value stays false
                    // from its initial value, so the button ends up disabled.
                    updateRegistration(2, uiModelAuxFabVisible);


                    if (uiModelAuxFabVisible != null) {
                        // read uiModel.auxFabVisible.get()
                        uiModelAuxFabVisibleGet = uiModelAuxFabVisible.get();
                    }
            }
        }
        // When the model or its invoiceNumber is null, the field receives null.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, uiModelInvoiceNumberGet1);
        }
        // Only invalidateAll sets 0x20, so the text watchers and the click listener are attached
        // once per full invalidation and are not reattached on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditTextandroidTextAttrChanged);
            this.confirmButton.setOnClickListener(mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The enabled state and bindFloatingActionButton take the same boolean, so both follow
            // auxFabVisible together.
            this.confirmButton.setEnabled(uiModelAuxFabVisibleGet);
            com.ralvivel.consumer.postalslip.PostalSlipBindingAdapterUtilsKt.bindFloatingActionButton(this.confirmButton, uiModelAuxFabVisibleGet);
        }
        // The customer field refreshes on bit 0x1 (its own string changed), 0x10 (new model) or
        // 0x20 (full invalidation), as the mask 0x31 combines.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, uiModelCustomerNumberGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId is not checked because mCallback21 is the only callback; with no handler set,
        // the tap does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.clickAuxFab();
        }
    }
    /* flag mapping
        flag 0 (0x1L): uiModel.customerNumber
        flag 1 (0x2L): uiModel.invoiceNumber
        flag 2 (0x4L): uiModel.auxFabVisible
        flag 3 (0x8L): handler
        flag 4 (0x10L): uiModel
        flag 5 (0x20L): null
    flag mapping end*/
}
