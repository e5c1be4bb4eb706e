/*
 * Connects the client-edit screen's views to a Handler object in both directions. Setting the
 * handler, or a change in any of its eight observable fields, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the values
 * whose bits are set, and pushes them into the six text fields, the country spinner and the
 * confirm button. Going the other way, the inverse listeners copy each edit or spinner selection
 * back into the matching handler observable, and that write marks the field dirty again. A
 * confirm-button click passes through mCallback1 to _internalCallbackOnClick and then to the
 * handler's clickFab.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.postalslip.R;

public class ActivityPostalSlipClientEditBindingImpl extends ActivityPostalSlipClientEditBinding implements com.ralvivel.consumer.postalslip.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are described for mapBindings, so the status-message view in slot 10 is
     * bound by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 15 of the bindings array that mapBindings fills. The super
        // constructor reads those slots for the app bar, collapsing layout, toolbar, divider and
        // subtitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.subtitle, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Nullable because slot 10 may be empty; in that case the constructor stores null rather than
     * calling LayoutStatusMsgBinding.bind.
     */
    @Nullable
    private final com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    /**
     * The only click listener here, created in the constructor with source id 1. It is attached to
     * the confirm button on the pass that carries flag 0x400.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.firstName.get()
            //         is handler.firstName.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2))
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler handler = mHandler;
            // The handler is read once into a local and then null-checked. If the handler or its
            // firstName observable is null, the typed text is dropped. Otherwise the set marks
            // flag 0x8 through onChangeHandlerFirstName, and the rebind that follows writes the
            // same text back, which TextViewBindingAdapter.setText skips when the text is
            // unchanged.
            if (handler != null) {
                com.ralvivel.consumer.legacy.ObservableString handlerFirstName = handler.getFirstName();
                if (handlerFirstName != null) {
                    handlerFirstName.set(androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView2);
                }
            }
        }
    };
    /**
     * Same pattern for the second text field: the text goes into handler.lastName, whose change
     * sets flag 0x20 through local slot 5.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.lastName.get()
            //         is handler.lastName.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3))
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView3 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler handler = mHandler;
            if (handler != null) {
                com.ralvivel.consumer.legacy.ObservableString handlerLastName = handler.getLastName();
                if (handlerLastName != null) {
                    handlerLastName.set(androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView3);
                }
            }
        }
    };
    /**
     * Same pattern for the third text field: the text goes into handler.address, which sets flag
     * 0x2 through slot 1.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.address.get()
            //         is handler.address.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4))
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView4 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler handler = mHandler;
            if (handler != null) {
                com.ralvivel.consumer.legacy.ObservableString handlerAddress = handler.getAddress();
                if (handlerAddress != null) {
                    handlerAddress.set(androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView4);
                }
            }
        }
    };
    /**
     * Same pattern for the fourth text field: the text goes into handler.streetNumber, which sets
     * flag 0x1 through slot 0.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.streetNumber.get()
            //         is handler.streetNumber.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5))
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView5 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler handler = mHandler;
            if (handler != null) {
                com.ralvivel.consumer.legacy.ObservableString handlerStreetNumber = handler.getStreetNumber();
                if (handlerStreetNumber != null) {
                    handlerStreetNumber.set(androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView5);
                }
            }
        }
    };
    /**
     * Same pattern for the fifth text field: the text goes into handler.zip, which sets flag 0x4
     * through slot 2.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.zip.get()
            //         is handler.zip.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6))
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView6 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler handler = mHandler;
            if (handler != null) {
                com.ralvivel.consumer.legacy.ObservableString handlerZip = handler.getZip();
                if (handlerZip != null) {
                    handlerZip.set(androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView6);
                }
            }
        }
    };
    /**
     * Same pattern for the sixth text field: the text goes into handler.city, which sets flag 0x40
     * through slot 6.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.city.get()
            //         is handler.city.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7))
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView7 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler handler = mHandler;
            if (handler != null) {
                com.ralvivel.consumer.legacy.ObservableString handlerCity = handler.getCity();
                if (handlerCity != null) {
                    handlerCity.set(androidDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView7);
                }
            }
        }
    };
    /**
     * Runs when the spinner selection changes and stores the new position in
     * handler.addressCountrySelected, which sets flag 0x10 through slot 4. Nothing is stored while
     * the handler or that observable is null.
     */
    private androidx.databinding.InverseBindingListener countrySpinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.addressCountrySelected.get()
            //         is handler.addressCountrySelected.set(countrySpinner.getSelectedItemPosition())
            int countrySpinnerSelectedItemPosition = countrySpinner.getSelectedItemPosition();
            // localize variables for thread safety
            com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler handler = mHandler;
            if (handler != null) {
                androidx.databinding.ObservableInt handlerAddressCountrySelected = handler.getAddressCountrySelected();
                if (handlerAddressCountrySelected != null) {
                    handlerAddressCountrySelected.set(countrySpinnerSelectedItemPosition);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 16-slot array, indices 0 to 15. Tagged views
     * land at their own index, and the views in sViewsWithIds land at 11 to 15.
     */
    public ActivityPostalSlipClientEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPostalSlipClientEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding tracks. It matches cases 0 to 7 in
        // onFieldChange and the updateRegistration calls in executeBindings. The casts pick fixed
        // slots, so each slot must hold a view of the stated type.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (com.google.android.material.divider.MaterialDivider) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            );
        // Clears the tags that mapBindings used to find each bound view, so those views carry no
        // leftover tag.
        this.confirmButton.setTag(null);
        this.countrySpinner.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 10 is bound by its own LayoutStatusMsgBinding when present; otherwise the field
        // stays null.
        this.mboundView01 = (bindings[10] != null) ? com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 1);
        // The first rebind needs flag 0x400. Without it, no text watcher, spinner listener or
        // click listener would ever be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags. 0x400 is inside every mask tested in executeBindings
        // (0x5ff, each 0x5xx and 0x400 itself), so the next pass re-reads all eight observables
        // and re-attaches every listener.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A field change between rebinds leaves its bit set here until executeBindings clears the
        // flags.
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
        // Accepts exactly two variable ids and returns false for any other id so the caller knows
        // the variable was not taken. A variable of the wrong type fails at the cast with a
        // ClassCastException.
        if (7536640 == variableId) {
            setHandler((com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler) variable);
        }
        else if (7536642 == variableId) {
            setUiModel((com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler Handler) {
        // The field is written before flag 0x100 is raised. 0x100 belongs to every per-field mask
        // (0x5xx), so the rebind re-reads and re-registers all eight observables from the new
        // handler. The 0x400 block does not run, so the listeners stay as they are, and each
        // listener reads mHandler at the time it fires.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel UiModel) {
        // Only stores the model. It raises no dirty flag and requests no rebind, and
        // executeBindings reads nothing from mUiModel.
        this.mUiModel = UiModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration in executeBindings, and it picks
        // which observable changed. A returned true means a dirty bit was set and a rebind is
        // needed. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerStreetNumber((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 1 :
                return onChangeHandlerAddress((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 2 :
                return onChangeHandlerZip((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 3 :
                return onChangeHandlerFirstName((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 4 :
                return onChangeHandlerAddressCountrySelected((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeHandlerLastName((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 6 :
                return onChangeHandlerCity((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 7 :
                return onChangeHandlerFabVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerStreetNumber(com.ralvivel.consumer.legacy.ObservableString HandlerStreetNumber, int fieldId) {
        // fieldId 0 is what an observable field sends when its value changes, so only that event
        // marks the field dirty. Any other id is ignored and returns false. The other seven
        // handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerAddress(com.ralvivel.consumer.legacy.ObservableString HandlerAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerZip(com.ralvivel.consumer.legacy.ObservableString HandlerZip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerFirstName(com.ralvivel.consumer.legacy.ObservableString HandlerFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerAddressCountrySelected(androidx.databinding.ObservableInt HandlerAddressCountrySelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerLastName(com.ralvivel.consumer.legacy.ObservableString HandlerLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerCity(com.ralvivel.consumer.legacy.ObservableString HandlerCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerFabVisible(androidx.databinding.ObservableBoolean HandlerFabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and is handled by a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler.fabVisible.get()
        boolean handlerFabVisibleGet = false;
        // handler.addressCountrySelected
        androidx.databinding.ObservableInt handlerAddressCountrySelected = null;
        // handler.lastName
        com.ralvivel.consumer.legacy.ObservableString handlerLastName = null;
        // handler.fabVisible
        androidx.databinding.ObservableBoolean handlerFabVisibleAndroidDatabindingObservableBoolean = null;
        // handler.streetNumber.get()
        java.lang.String handlerStreetNumberGet = null;
        // handler.city.get()
        java.lang.String handlerCityGet = null;
        // handler.firstName.get()
        java.lang.String handlerFirstNameGet = null;
        // handler.addressCountrySelected.get()
        int handlerAddressCountrySelectedGet = 0;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler.streetNumber
        com.ralvivel.consumer.legacy.ObservableString handlerStreetNumber = null;
        // handler.firstName
        com.ralvivel.consumer.legacy.ObservableString handlerFirstName = null;
        // handler.address.get()
        java.lang.String handlerAddressGet = null;
        // handler.zip.get()
        java.lang.String handlerZipGet = null;
        // handler.address
        com.ralvivel.consumer.legacy.ObservableString handlerAddress = null;
        // handler.city
        com.ralvivel.consumer.legacy.ObservableString handlerCity = null;
        // handler.zip
        com.ralvivel.consumer.legacy.ObservableString handlerZip = null;
        // handler.lastName.get()
        java.lang.String handlerLastNameGet = null;
        // Read once so that every block in this pass sees the same handler even if setHandler runs
        // meanwhile.
        com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler handler = mHandler;

        // 0x5ff is the union of all eight field bits, 0x100 and 0x400. If none of them is set, no
        // value is read and the locals keep their defaults.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // Each block runs when its own bit, the handler bit 0x100 or the full-refresh bit
            // 0x400 is set. Example: a city change sets only 0x40; 0x40 & 0x501 is 0 and 0x40 &
            // 0x540 is 0x40, so only the city block and the city setText run.
            if ((dirtyFlags & 0x501L) != 0) {

                    // read handler != null
                    handlerJavaLangObjectNull = (handler) != (null);
                    // read handler != null ? handler.streetNumber : null
                    handlerStreetNumber = ((handlerJavaLangObjectNull) ? (handler.getStreetNumber()) : (null));
                    // Moves the listener in slot 0 onto this observable, which replaces any
                    // earlier one, so a new handler's field is watched from now on. With a null
                    // handler, null is registered and the value stays null.
                    updateRegistration(0, handlerStreetNumber);
                    if (handlerStreetNumber != null) {
                        // read handler.streetNumber.get()
                        handlerStreetNumberGet = handlerStreetNumber.get();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    // read handler != null
                    handlerJavaLangObjectNull = (handler) != (null);
                    // read handler != null ? handler.address : null
                    handlerAddress = ((handlerJavaLangObjectNull) ? (handler.getAddress()) : (null));
                    updateRegistration(1, handlerAddress);
                    if (handlerAddress != null) {
                        // read handler.address.get()
                        handlerAddressGet = handlerAddress.get();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    // read handler != null
                    handlerJavaLangObjectNull = (handler) != (null);
                    // read handler != null ? handler.zip : null
                    handlerZip = ((handlerJavaLangObjectNull) ? (handler.getZip()) : (null));
                    updateRegistration(2, handlerZip);
                    if (handlerZip != null) {
                        // read handler.zip.get()
                        handlerZipGet = handlerZip.get();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    // read handler != null
                    handlerJavaLangObjectNull = (handler) != (null);
                    // read handler != null ? handler.firstName : null
                    handlerFirstName = ((handlerJavaLangObjectNull) ? (handler.getFirstName()) : (null));
                    updateRegistration(3, handlerFirstName);
                    if (handlerFirstName != null) {
                        // read handler.firstName.get()
                        handlerFirstNameGet = handlerFirstName.get();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    // read handler != null
                    handlerJavaLangObjectNull = (handler) != (null);
                    // read handler != null ? handler.addressCountrySelected : null
                    handlerAddressCountrySelected = ((handlerJavaLangObjectNull) ? (handler.getAddressCountrySelected()) : (null));
                    // The default position is 0. With no handler or a null observable, the spinner
                    // is set back to its first item.
                    updateRegistration(4, handlerAddressCountrySelected);
                    if (handlerAddressCountrySelected != null) {
                        // read handler.addressCountrySelected.get()
                        handlerAddressCountrySelectedGet = handlerAddressCountrySelected.get();
                    }
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    // read handler != null
                    handlerJavaLangObjectNull = (handler) != (null);
                    // read handler != null ? handler.lastName : null
                    handlerLastName = ((handlerJavaLangObjectNull) ? (handler.getLastName()) : (null));
                    updateRegistration(5, handlerLastName);
                    if (handlerLastName != null) {
                        // read handler.lastName.get()
                        handlerLastNameGet = handlerLastName.get();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    // read handler != null
                    handlerJavaLangObjectNull = (handler) != (null);
                    // read handler != null ? handler.city : null
                    handlerCity = ((handlerJavaLangObjectNull) ? (handler.getCity()) : (null));
                    updateRegistration(6, handlerCity);
                    if (handlerCity != null) {
                        // read handler.city.get()
                        handlerCityGet = handlerCity.get();
                    }
            }
            // Left unread, handlerFabVisibleGet stays false, so with no handler the confirm button
            // ends up disabled.
            if ((dirtyFlags & 0x580L) != 0) {

                    // read handler != null
                    handlerJavaLangObjectNull = (handler) != (null);
                    // read handler != null ? handler.fabVisible : null
                    handlerFabVisibleAndroidDatabindingObservableBoolean = ((handlerJavaLangObjectNull) ? (handler.getFabVisible()) : (null));
                    updateRegistration(7, handlerFabVisibleAndroidDatabindingObservableBoolean);
                    if (handlerFabVisibleAndroidDatabindingObservableBoolean != null) {
                        // read handler.fabVisible.get()
                        handlerFabVisibleGet = handlerFabVisibleAndroidDatabindingObservableBoolean.get();
                    }
            }
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // Enables the button and also passes the same flag to bindFloatingActionButton.
            this.confirmButton.setEnabled(handlerFabVisibleGet);
            com.ralvivel.consumer.postalslip.PostalSlipBindingAdapterUtilsKt.bindFloatingActionButton(this.confirmButton, handlerFabVisibleGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only on passes carrying 0x400, which invalidateAll sets and setHandler does
            // not, so listeners are attached once and reused.
            this.confirmButton.setOnClickListener(mCallback1);
            // No selection callbacks are wanted, only the inverse listener that writes the
            // position back to the handler.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.countrySpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, countrySpinnerandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // Pushes the model's position into the spinner. A user selection goes the other way
            // through countrySpinnerandroidSelectedItemPositionAttrChanged.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.countrySpinner, handlerAddressCountrySelectedGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // Text blocks run on the same masks as their reads, so each view is written only when
            // its value was re-read this pass. A null value from a missing handler or observable
            // is passed on to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, handlerFirstNameGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, handlerLastNameGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, handlerAddressGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, handlerStreetNumberGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, handlerZipGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, handlerCityGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralvivel.consumer.postalslip.PostalSlipClientEditActivity.Handler handler = mHandler;
        // handler != null
        if (handler != null) {


            // handler.clickFab
            handler.clickFab(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.streetNumber
        flag 1 (0x2L): handler.address
        flag 2 (0x4L): handler.zip
        flag 3 (0x8L): handler.firstName
        flag 4 (0x10L): handler.addressCountrySelected
        flag 5 (0x20L): handler.lastName
        flag 6 (0x40L): handler.city
        flag 7 (0x80L): handler.fabVisible
        flag 8 (0x100L): handler
        flag 10 (0x400L): null
    flag mapping end*/
}
