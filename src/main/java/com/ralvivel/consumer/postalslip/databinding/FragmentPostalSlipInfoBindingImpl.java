/*
 * Binds the postal slip info screen to a PostalSlipFlow.UiModel through Android data binding,
 * turning the model's nine observable fields into text and visibility on the inflated views. The
 * constructor resolves views by slot index, then invalidateAll marks everything dirty and requests
 * a rebind. setUiModel, or a change reported through onFieldChange, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock,
 * rereads only the affected model fields, re-registers their listeners and writes the views. Bits
 * 0x1 to 0x100 stand for local field ids 0 to 8, 0x200 for a new UiModel and 0x400 for a full
 * invalidation.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.postalslip.R;

public class FragmentPostalSlipInfoBindingImpl extends FragmentPostalSlipInfoBinding  {

    /**
     * The layout has no included layouts, so mapBindings is given null here and finds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry an id but no binding expression to fixed slots 14 to
     * 18 of the bindings array; mapBindings fills slots 0 to 13 from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(R.id.pagopa_payment_detail_title, 16);
        sViewsWithIds.put(R.id.postal_slip_type_title, 17);
        sViewsWithIds.put(R.id.postal_slip_client_title, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FragmentPostalSlipInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total slot count: 0 to 13 for bound views plus 14 to 18 from sViewsWithIds, so
        // a view added to or removed from the layout must change this number and the slot indices
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPostalSlipInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, which are the ids 0 to 8 handled in
        // onFieldChange. Each view argument is cast from a fixed slot, and the argument order must
        // match the superclass constructor's parameters.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each setTag(null) clears the binding tag through which mapBindings found the view in the
        // layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.postalSlipAuxInfoCustomerNumberPlaceholder.setTag(null);
        this.postalSlipAuxInfoInvoiceNumberPlaceholder.setTag(null);
        this.postalSlipBeneficiaryCcTitle.setTag(null);
        this.postalSlipCodeTitle.setTag(null);
        this.postalSlipReasonTitle.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings writes all views even if no
        // UiModel has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the initial all-ones value; 0x400
                // is inside every block mask in executeBindings (each is 0x600 plus one field
                // bit), so every section runs on the next pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, even one for a single field, means some view is stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the uiModel variable id is accepted; for any other id nothing changes and false is
        // returned, telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
        // id of the uiModel variable
        if (7536642 == variableId) {
            setUiModel((com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel UiModel) {
        // Storing the model only sets 0x200; listeners on its observables are attached later, when
        // executeBindings calls updateRegistration.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding's uiModel property see the change, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, for example 1
        // for psId; an unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelType((androidx.databinding.ObservableField<com.ralvivel.consumer.models.dto.postalslip.PostalSlipType>) object, fieldId);
            case 1 :
                return onChangeUiModelPsId((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 2 :
                return onChangeUiModelInvoiceNumber((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 3 :
                return onChangeUiModelVisibleInvoiceNumber((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeUiModelVisibleCustomerNumber((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeUiModelCc((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 6 :
                return onChangeUiModelCustomerNumber((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 7 :
                return onChangeUiModelReason((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 8 :
                return onChangeUiModelClient((androidx.databinding.ObservableField<com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler below follows this pattern with its own bit: psId 0x2, invoiceNumber
     * 0x4, visibleInvoiceNumber 0x8, visibleCustomerNumber 0x10, cc 0x20, customerNumber 0x40,
     * reason 0x80 and client 0x100.
     */
    private boolean onChangeUiModelType(androidx.databinding.ObservableField<com.ralvivel.consumer.models.dto.postalslip.PostalSlipType> UiModelType, int fieldId) {
        // Only a change reported with field id 0 marks the bit and returns true to request a
        // rebind; any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelPsId(com.ralvivel.consumer.legacy.ObservableString UiModelPsId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelInvoiceNumber(com.ralvivel.consumer.legacy.ObservableString UiModelInvoiceNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelVisibleInvoiceNumber(androidx.databinding.ObservableBoolean UiModelVisibleInvoiceNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelVisibleCustomerNumber(androidx.databinding.ObservableBoolean UiModelVisibleCustomerNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelCc(com.ralvivel.consumer.legacy.ObservableString UiModelCc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelCustomerNumber(com.ralvivel.consumer.legacy.ObservableString UiModelCustomerNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelReason(com.ralvivel.consumer.legacy.ObservableString UiModelReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelClient(androidx.databinding.ObservableField<com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse> UiModelClient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a field change that arrives during
        // this pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. If it is null, every observable and value below stays null or
        // false, so texts become null, every visibility becomes GONE and updateRegistration
        // receives null for each slot.
        com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;
        java.lang.String uiModelTypeName = null;
        androidx.databinding.ObservableField<com.ralvivel.consumer.models.dto.postalslip.PostalSlipType> uiModelType = null;
        com.ralvivel.consumer.models.dto.postalslip.PostalSlipType uiModelTypeGet = null;
        com.ralvivel.consumer.legacy.ObservableString uiModelPsId = null;
        java.lang.String uiModelPsIdGet = null;
        boolean uiModelPsIdGetNotNull = false;
        int uiModelPsIdVisibility = 0;
        com.ralvivel.consumer.legacy.ObservableString uiModelCc = null;
        java.lang.String uiModelCcGet = null;
        boolean uiModelCcGetNotNull = false;
        int uiModelCcVisibility = 0;
        com.ralvivel.consumer.legacy.ObservableString uiModelReason = null;
        java.lang.String uiModelReasonGet = null;
        boolean uiModelReasonGetNotNull = false;
        int uiModelReasonVisibility = 0;
        androidx.databinding.ObservableField<com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse> uiModelClient = null;
        com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse uiModelClientGet = null;
        boolean uiModelClientGetNotNull = false;
        java.lang.String uiModelClientGetNameFormatted = null;
        int uiModelClientVisibility = 0;
        com.ralvivel.consumer.legacy.ObservableString uiModelCustomerNumber = null;
        java.lang.String uiModelCustomerNumberGet = null;
        androidx.databinding.ObservableBoolean uiModelVisibleInvoiceNumber = null;
        boolean uiModelVisibleInvoiceNumberGet = false;
        int uiModelVisibleInvoiceNumberVisibility = 0;
        androidx.databinding.ObservableBoolean uiModelVisibleCustomerNumber = null;
        boolean uiModelVisibleCustomerNumberGet = false;
        int uiModelVisibleCustomerNumberVisibility = 0;
        com.ralvivel.consumer.legacy.ObservableString uiModelInvoiceNumber = null;
        java.lang.String uiModelInvoiceNumberGet = null;
        // 0x7ff covers all eleven source bits, 0x1 through 0x400, so nothing below is computed
        // when none of them is set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // For example, a change to type sets 0x1, so dirtyFlags & 0x601 is non-zero and only
            // this block and the matching setText on mboundView1 run. A new model (0x200) or a
            // full invalidation (0x400) enters every block.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.type
                        uiModelType = uiModel.getType();
                    }
                    // Registering on each pass moves the listener to whichever ObservableField the
                    // current model returns, so later set calls on it reach onFieldChange with
                    // local id 0.
                    updateRegistration(0, uiModelType);


                    if (uiModelType != null) {
                        // read uiModel.type.get()
                        uiModelTypeGet = uiModelType.get();
                    }


                    if (uiModelTypeGet != null) {
                        // read uiModel.type.get().name(getRoot().getContext())
                        uiModelTypeName = uiModelTypeGet.name(getRoot().getContext());
                    }
            }
            // psId drives both text and visibility. A non-null value shows mboundView5 and
            // postalSlipCodeTitle, and null hides both with GONE.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.psId
                        uiModelPsId = uiModel.getPsId();
                    }
                    updateRegistration(1, uiModelPsId);


                    if (uiModelPsId != null) {
                        // read uiModel.psId.get()
                        uiModelPsIdGet = uiModelPsId.get();
                    }


                    // read (uiModel.psId.get()) != null
                    uiModelPsIdGetNotNull = (uiModelPsIdGet) != null;
                if((dirtyFlags & 0x602L) != 0) {
                    if(uiModelPsIdGetNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read (uiModel.psId.get()) != null ? View.VISIBLE : View.GONE
                    uiModelPsIdVisibility = ((uiModelPsIdGetNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            // cc follows the psId rule: an empty string is non-null, so it still counts as present
            // and keeps the value and its title VISIBLE with blank text.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.cc
                        uiModelCc = uiModel.getCc();
                    }
                    updateRegistration(5, uiModelCc);


                    if (uiModelCc != null) {
                        // read uiModel.cc.get()
                        uiModelCcGet = uiModelCc.get();
                    }


                    // read (uiModel.cc.get()) != null
                    uiModelCcGetNotNull = (uiModelCcGet) != null;
                if((dirtyFlags & 0x620L) != 0) {
                    if(uiModelCcGetNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (uiModel.cc.get()) != null ? View.VISIBLE : View.GONE
                    uiModelCcVisibility = ((uiModelCcGetNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            // reason follows the same rule: its value and postalSlipReasonTitle show only when
            // reason.get() is non-null.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.reason
                        uiModelReason = uiModel.getReason();
                    }
                    updateRegistration(7, uiModelReason);


                    if (uiModelReason != null) {
                        // read uiModel.reason.get()
                        uiModelReasonGet = uiModelReason.get();
                    }


                    // read (uiModel.reason.get()) != null
                    uiModelReasonGetNotNull = (uiModelReasonGet) != null;
                if((dirtyFlags & 0x680L) != 0) {
                    if(uiModelReasonGetNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ((uiModel.reason.get()) != null) ? View.VISIBLE : View.GONE
                    uiModelReasonVisibility = ((uiModelReasonGetNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            // A non-null client shows the LinearLayout mboundView12 and fills mboundView13 with
            // getNameFormatted; a null client hides the layout and writes null text.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.client
                        uiModelClient = uiModel.getClient();
                    }
                    updateRegistration(8, uiModelClient);


                    if (uiModelClient != null) {
                        // read uiModel.client.get()
                        uiModelClientGet = uiModelClient.get();
                    }


                    // read (uiModel.client.get()) != null
                    uiModelClientGetNotNull = (uiModelClientGet) != null;
                if((dirtyFlags & 0x700L) != 0) {
                    if(uiModelClientGetNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    if (uiModelClientGet != null) {
                        // read uiModel.client.get().getNameFormatted()
                        uiModelClientGetNameFormatted = uiModelClientGet.getNameFormatted();
                    }


                    // read ((uiModel.client.get()) != null) ? View.VISIBLE : View.GONE
                    uiModelClientVisibility = ((uiModelClientGetNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            // customerNumber only supplies text. Whether mboundView9 shows is decided by
            // visibleCustomerNumber in the 0x610 block, so a null number can still leave a
            // visible, empty view.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.customerNumber
                        uiModelCustomerNumber = uiModel.getCustomerNumber();
                    }
                    updateRegistration(6, uiModelCustomerNumber);


                    if (uiModelCustomerNumber != null) {
                        // read uiModel.customerNumber.get()
                        uiModelCustomerNumberGet = uiModelCustomerNumber.get();
                    }
            }
            // The value is read into a primitive that defaults to false, so a missing
            // ObservableBoolean gives GONE just as a false value does.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.visibleInvoiceNumber
                        uiModelVisibleInvoiceNumber = uiModel.getVisibleInvoiceNumber();
                    }
                    updateRegistration(3, uiModelVisibleInvoiceNumber);


                    if (uiModelVisibleInvoiceNumber != null) {
                        // read uiModel.visibleInvoiceNumber.get()
                        uiModelVisibleInvoiceNumberGet = uiModelVisibleInvoiceNumber.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(uiModelVisibleInvoiceNumberGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read uiModel.visibleInvoiceNumber.get() ? View.VISIBLE : View.GONE
                    uiModelVisibleInvoiceNumberVisibility = ((uiModelVisibleInvoiceNumberGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Controls both mboundView9 and the customer number placeholder, independently of
            // whether customerNumber holds a value.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.visibleCustomerNumber
                        uiModelVisibleCustomerNumber = uiModel.getVisibleCustomerNumber();
                    }
                    updateRegistration(4, uiModelVisibleCustomerNumber);


                    if (uiModelVisibleCustomerNumber != null) {
                        // read uiModel.visibleCustomerNumber.get()
                        uiModelVisibleCustomerNumberGet = uiModelVisibleCustomerNumber.get();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(uiModelVisibleCustomerNumberGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read uiModel.visibleCustomerNumber.get() ? View.VISIBLE : View.GONE
                    uiModelVisibleCustomerNumberVisibility = ((uiModelVisibleCustomerNumberGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Like customerNumber, invoiceNumber only sets text; its visibility comes from
            // visibleInvoiceNumber.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.invoiceNumber
                        uiModelInvoiceNumber = uiModel.getInvoiceNumber();
                    }
                    updateRegistration(2, uiModelInvoiceNumber);


                    if (uiModelInvoiceNumber != null) {
                        // read uiModel.invoiceNumber.get()
                        uiModelInvoiceNumberGet = uiModelInvoiceNumber.get();
                    }
            }
        }
        // The write phase repeats the read-phase masks, so a view is touched only when one of its
        // sources, 0x200 or 0x400 is dirty.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, uiModelTypeName);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, uiModelInvoiceNumberGet);
        }
        // Visibility of the invoice number view and its placeholder comes only from
        // visibleInvoiceNumber, separate from the text written above.
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView11.setVisibility(uiModelVisibleInvoiceNumberVisibility);
            this.postalSlipAuxInfoInvoiceNumberPlaceholder.setVisibility(uiModelVisibleInvoiceNumberVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView12.setVisibility(uiModelClientVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, uiModelClientGetNameFormatted);
        }
        // The cc value and postalSlipBeneficiaryCcTitle share one visibility, so they appear and
        // disappear together.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, uiModelCcGet);
            this.mboundView3.setVisibility(uiModelCcVisibility);
            this.postalSlipBeneficiaryCcTitle.setVisibility(uiModelCcVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, uiModelPsIdGet);
            this.mboundView5.setVisibility(uiModelPsIdVisibility);
            this.postalSlipCodeTitle.setVisibility(uiModelPsIdVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, uiModelReasonGet);
            this.mboundView7.setVisibility(uiModelReasonVisibility);
            this.postalSlipReasonTitle.setVisibility(uiModelReasonVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, uiModelCustomerNumberGet);
        }
        // mboundView9 and the customer number placeholder switch together on
        // visibleCustomerNumber.
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView9.setVisibility(uiModelVisibleCustomerNumberVisibility);
            this.postalSlipAuxInfoCustomerNumberPlaceholder.setVisibility(uiModelVisibleCustomerNumberVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
