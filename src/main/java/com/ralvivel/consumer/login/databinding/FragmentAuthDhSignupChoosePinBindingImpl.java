/*
 * Binds the PIN-choosing signup layout to a UiModel and a click Handler. The constructor maps the
 * inflated view tree into a 43-slot array, passes the named views to the superclass and keeps six
 * views itself. It then creates one listener per digit key, plus a click and a long-click listener
 * for delete, and calls invalidateAll. Setters and observable changes set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears those bits and updates only the matching
 * views. Clicks reach _internalCallbackOnClick and _internalCallbackOnLongClick, which call
 * whatever Handler is current at click time.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.login.R;

/**
 * Implements both callback Listener interfaces so that each generated listener can call back into
 * this binding with its own source id, and a single switch can route all twelve listeners.
 */
public class FragmentAuthDhSignupChoosePinBindingImpl extends FragmentAuthDhSignupChoosePinBinding implements com.ralvivel.consumer.login.generated.callback.OnClickListener.Listener, com.ralvivel.consumer.login.generated.callback.OnLongClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the ids of views that are reached by id rather than by a binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a binding-array slot from 17 to 42; mapBindings puts the view with
        // that id into its slot, and the private constructor casts those slots into the superclass
        // fields, so both sides must agree on the numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 17);
        sViewsWithIds.put(R.id.signup_choose_pin_title, 18);
        sViewsWithIds.put(R.id.btnHelp, 19);
        sViewsWithIds.put(R.id.dots_layout, 20);
        sViewsWithIds.put(R.id.dots, 21);
        sViewsWithIds.put(R.id.pin_0, 22);
        sViewsWithIds.put(R.id.pin_1, 23);
        sViewsWithIds.put(R.id.pin_2, 24);
        sViewsWithIds.put(R.id.pin_3, 25);
        sViewsWithIds.put(R.id.pin_4, 26);
        sViewsWithIds.put(R.id.signup_choose_pin_what_is_pin, 27);
        sViewsWithIds.put(R.id.loader, 28);
        sViewsWithIds.put(R.id.numPadContainer, 29);
        sViewsWithIds.put(R.id.key1ButtonContainer, 30);
        sViewsWithIds.put(R.id.key2ButtonContainer, 31);
        sViewsWithIds.put(R.id.key3ButtonContainer, 32);
        sViewsWithIds.put(R.id.key4ButtonContainer, 33);
        sViewsWithIds.put(R.id.key5ButtonContainer, 34);
        sViewsWithIds.put(R.id.key6ButtonContainer, 35);
        sViewsWithIds.put(R.id.key7ButtonContainer, 36);
        sViewsWithIds.put(R.id.key8ButtonContainer, 37);
        sViewsWithIds.put(R.id.key9ButtonContainer, 38);
        sViewsWithIds.put(R.id.fingerPrintContainer, 39);
        sViewsWithIds.put(R.id.fingerPrint, 40);
        sViewsWithIds.put(R.id.key0ButtonContainer, 41);
        sViewsWithIds.put(R.id.deleteContainer, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 to mboundView5 are the five PIN indicator views from slots 1 to 5;
     * executeBindings hides indicator N once the PIN holds N or more characters.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Each mCallback field name ends in its source id plus two: mCallback3 has id 1 and
     * mCallback14 has id 12. Ids 1 to 9 are keys 1 to 9, id 10 is key 0, id 11 is the delete click
     * and id 12 is the delete long click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * This is the only long-click listener, which is why _internalCallbackOnLongClick never checks
     * its source id.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentAuthDhSignupChoosePinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 43-entry array. Slots 17 to 42 come from
        // sViewsWithIds, and slots 0 to 16 hold the views the layout binds with expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentAuthDhSignupChoosePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register: local id 0 for
        // pinLoading and 1 for pinCode, the cases onFieldChange handles. The casts must follow the
        // order of the superclass constructor parameters, or views land in the wrong fields.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (com.ralvivel.consumer.views.iconbutton.PinIconButton) bindings[19]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[40]
            , (android.widget.FrameLayout) bindings[39]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.FrameLayout) bindings[41]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.FrameLayout) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.FrameLayout) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.FrameLayout) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.FrameLayout) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.FrameLayout) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.FrameLayout) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.FrameLayout) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.FrameLayout) bindings[37]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.FrameLayout) bindings[38]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (com.ralvivel.consumer.views.button.PinButton) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Clears the layout tags left on bound views now that mapBindings has placed them in the
        // array.
        this.btnDelete.setTag(null);
        this.key0Button.setTag(null);
        this.key1Button.setTag(null);
        this.key2Button.setTag(null);
        this.key3Button.setTag(null);
        this.key4Button.setTag(null);
        this.key5Button.setTag(null);
        this.key6Button.setTag(null);
        this.key7Button.setTag(null);
        this.key8Button.setTag(null);
        this.key9Button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so that a later lookup from the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 9);
        // Each listener holds this binding and a source id; the id, not the field, picks the case
        // that runs in the callback switch.
        mCallback6 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 11);
        mCallback8 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.ralvivel.consumer.login.generated.callback.OnLongClickListener(this, 12);
        mCallback10 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, because the first executeBindings pass attaches
        // them. It also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, so a flag set while executeBindings
        // is taking the bits is not lost.
        synchronized(this) {
                // Assigns rather than ORs. 0x10 appears in every executeBindings mask (0x17, 0x15,
                // 0x16 and 0x10), so this single bit forces every block to run, including the one
                // that attaches listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the handler bit 0x8, even though no
            // executeBindings block reacts to it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when every flag is clear, meaning the last executeBindings pass consumed
        // all changes.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so the caller can tell that the
        // variable was not accepted. The casts below throw ClassCastException if an object of the
        // wrong type is passed with a known id.
        boolean variableSet = true;
        if (7012353 == variableId) {
            setUiModel((com.ralvivel.customer.auth.DhFlow.UiModel) variable);
        }
        else if (7012352 == variableId) {
            setHandler((com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.ralvivel.customer.auth.DhFlow.UiModel UiModel) {
        // 0x4 is in both the 0x15 and the 0x16 masks, so a new UiModel re-reads pinLoading and
        // pinCode and re-registers both observables.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding first; requestRebind then schedules executeBindings
        // for the bit just set.
        notifyPropertyChanged(7012353);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler) {
        // 0x8 is in no executeBindings mask. The handler is read from mHandler on every click
        // instead, so swapping it needs no view update.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7012352);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for pinLoading and 1 for
        // pinCode. Returning true tells the base class to request a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelPinLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUiModelPinCode((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelPinLoading(androidx.databinding.ObservableBoolean UiModelPinLoading, int fieldId) {
        // Only fieldId 0, the id an observable reports when its whole value changes, marks
        // pinLoading dirty with 0x1; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelPinCode(com.ralvivel.consumer.legacy.ObservableString UiModelPinCode, int fieldId) {
        // Follows the same rule for pinCode, marking it dirty with 0x2.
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
        // Copies the flags and clears them under the lock. Changes that arrive while views are
        // being updated then set fresh bits and schedule another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean pinLoading = null;
        boolean pinLoadingGet = false;
        com.ralvivel.customer.auth.DhFlow.UiModel uiModel = mUiModel;
        com.ralvivel.consumer.legacy.ObservableString pinCode = null;
        int viewINVISIBLEViewVISIBLE2 = 0;
        java.lang.String pinCodeGet = null;
        boolean uiModelPinCodeGetLengthGreaterThanOne = false;
        boolean uiModelPinCodeGetLengthGreaterThanThree = false;
        boolean uiModelPinCodeGetLengthGreaterThanTwo = false;
        boolean uiModelPinCodeGetLengthGreaterThanZero = false;
        boolean pinLoadingGetBoolTrueFalse = false;
        int viewINVISIBLEViewVISIBLE = 0;
        int viewINVISIBLEViewVISIBLE1 = 0;
        boolean uiModelPinCodeGetLengthGreaterThanFour = false;
        int viewINVISIBLEViewVISIBLE3 = 0;
        int viewINVISIBLEViewVISIBLE4 = 0;
        com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;

        // 0x17 combines the pinLoading, pinCode, uiModel and full-invalidate bits; a change to the
        // handler alone skips all reading.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 is pinLoading, uiModel or invalidate. If uiModel or pinLoading is null,
                // pinLoadingGet stays false and its negation enables the keys. For example, a null
                // uiModel leaves every key enabled.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (uiModel != null) {
                            // read UiModel.pinLoading
                            pinLoading = uiModel.getPinLoading();
                        }
                        // Listens to the current pinLoading and drops any earlier registration in
                        // slot 0, so a replaced UiModel stops driving this binding; null simply
                        // unregisters.
                        updateRegistration(0, pinLoading);


                        if (pinLoading != null) {
                            // read UiModel.pinLoading.get()
                            pinLoadingGet = pinLoading.get();
                        }


                        // read !UiModel.pinLoading.get()
                        pinLoadingGetBoolTrueFalse = !pinLoadingGet;
                }
                // 0x16 is pinCode, uiModel or invalidate. The block computes five length tests on
                // the PIN string.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (uiModel != null) {
                            // read UiModel.pinCode
                            pinCode = uiModel.getPinCode();
                        }
                        // Registers in slot 1 the same way, so a later set on pinCode arrives
                        // through onFieldChange case 1.
                        updateRegistration(1, pinCode);


                        // Each length test below treats a null string as length 0. For "123" the
                        // >0, >1 and >2 tests are true and the >3 and >4 tests are false.
                        if (pinCode != null) {
                            // read UiModel.pinCode.get()
                            pinCodeGet = pinCode.get();
                        }


                        // read UiModel.pinCode.get().length() > 3
                        uiModelPinCodeGetLengthGreaterThanThree = (((pinCodeGet) != null) ? ((pinCodeGet).length()) : (0)) > 3;
                        // read UiModel.pinCode.get().length() > 2
                        uiModelPinCodeGetLengthGreaterThanTwo = (((pinCodeGet) != null) ? ((pinCodeGet).length()) : (0)) > 2;
                        // read UiModel.pinCode.get().length() > 1
                        uiModelPinCodeGetLengthGreaterThanOne = (((pinCodeGet) != null) ? ((pinCodeGet).length()) : (0)) > 1;
                        // read UiModel.pinCode.get().length() > 0
                        uiModelPinCodeGetLengthGreaterThanZero = (((pinCodeGet) != null) ? ((pinCodeGet).length()) : (0)) > 0;
                        // read UiModel.pinCode.get().length() > 4
                        uiModelPinCodeGetLengthGreaterThanFour = (((pinCodeGet) != null) ? ((pinCodeGet).length()) : (0)) > 4;
                    // Records which branch each length test took, in local bits 0x20 to 0x4000 as
                    // listed in the flag mapping. These bits exist only in the local copy and
                    // never reach mDirtyFlags.
                    if((dirtyFlags & 0x16L) != 0) {
                        if(uiModelPinCodeGetLengthGreaterThanThree) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(uiModelPinCodeGetLengthGreaterThanTwo) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(uiModelPinCodeGetLengthGreaterThanOne) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(uiModelPinCodeGetLengthGreaterThanZero) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(uiModelPinCodeGetLengthGreaterThanFour) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read UiModel.pinCode.get().length() > 3 ? View.INVISIBLE : View.VISIBLE
                        viewINVISIBLEViewVISIBLE = uiModelPinCodeGetLengthGreaterThanThree ? View.INVISIBLE : View.VISIBLE;
                        // read UiModel.pinCode.get().length() > 2 ? View.INVISIBLE : View.VISIBLE
                        viewINVISIBLEViewVISIBLE1 = uiModelPinCodeGetLengthGreaterThanTwo ? View.INVISIBLE : View.VISIBLE;
                        // read UiModel.pinCode.get().length() > 1 ? View.INVISIBLE : View.VISIBLE
                        viewINVISIBLEViewVISIBLE3 = uiModelPinCodeGetLengthGreaterThanOne ? View.INVISIBLE : View.VISIBLE;
                        // read UiModel.pinCode.get().length() > 0 ? View.INVISIBLE : View.VISIBLE
                        viewINVISIBLEViewVISIBLE4 = uiModelPinCodeGetLengthGreaterThanZero ? View.INVISIBLE : View.VISIBLE;
                        // read UiModel.pinCode.get().length() > 4 ? View.INVISIBLE : View.VISIBLE
                        viewINVISIBLEViewVISIBLE2 = uiModelPinCodeGetLengthGreaterThanFour ? View.INVISIBLE : View.VISIBLE;
                }
        }
        // While pinLoading is true, all ten digit keys and delete are disabled, so no input is
        // accepted during loading; this runs again whenever the loading value, the UiModel or a
        // full invalidate changes.
        if ((dirtyFlags & 0x15L) != 0) {

            this.btnDelete.setEnabled(pinLoadingGetBoolTrueFalse);
            this.key0Button.setEnabled(pinLoadingGetBoolTrueFalse);
            this.key1Button.setEnabled(pinLoadingGetBoolTrueFalse);
            this.key2Button.setEnabled(pinLoadingGetBoolTrueFalse);
            this.key3Button.setEnabled(pinLoadingGetBoolTrueFalse);
            this.key4Button.setEnabled(pinLoadingGetBoolTrueFalse);
            this.key5Button.setEnabled(pinLoadingGetBoolTrueFalse);
            this.key6Button.setEnabled(pinLoadingGetBoolTrueFalse);
            this.key7Button.setEnabled(pinLoadingGetBoolTrueFalse);
            this.key8Button.setEnabled(pinLoadingGetBoolTrueFalse);
            this.key9Button.setEnabled(pinLoadingGetBoolTrueFalse);
        }
        // Listeners are attached only on a pass that carries 0x10, which only invalidateAll sets.
        // Key 0 gets source id 10, keys 1 to 9 get ids 1 to 9, and delete gets ids 11 and 12.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnDelete.setOnClickListener(mCallback13);
            this.btnDelete.setOnLongClickListener(mCallback14);
            this.key0Button.setOnClickListener(mCallback12);
            this.key1Button.setOnClickListener(mCallback3);
            this.key2Button.setOnClickListener(mCallback4);
            this.key3Button.setOnClickListener(mCallback5);
            this.key4Button.setOnClickListener(mCallback6);
            this.key5Button.setOnClickListener(mCallback7);
            this.key6Button.setOnClickListener(mCallback8);
            this.key7Button.setOnClickListener(mCallback9);
            this.key8Button.setOnClickListener(mCallback10);
            this.key9Button.setOnClickListener(mCallback11);
        }
        // Indicator N goes INVISIBLE once the PIN holds at least N characters; INVISIBLE keeps its
        // space in the layout. For "123", indicators 1 to 3 are hidden and 4 and 5 show, and an
        // empty or null PIN shows all five.
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView1.setVisibility(viewINVISIBLEViewVISIBLE4);
            this.mboundView2.setVisibility(viewINVISIBLEViewVISIBLE3);
            this.mboundView3.setVisibility(viewINVISIBLEViewVISIBLE1);
            this.mboundView4.setVisibility(viewINVISIBLEViewVISIBLE);
            this.mboundView5.setVisibility(viewINVISIBLEViewVISIBLE2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 10, the digit keys, pass the clicked view to clickNumber, so the handler must
        // tell digits apart by the view. Id 11 calls clickDelete, and any other id does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                // Reading mHandler once into a local and checking it for null means a click before
                // setHandler, or after it is cleared, is dropped without effect.
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.clickNumber(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.clickNumber(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.clickNumber(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.clickNumber(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.clickNumber(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.clickNumber(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    // Delete is the one click case that does not pass the view on.
                    Handler.clickDelete();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.clickNumber(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.clickNumber(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.clickNumber(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;



                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {




                    Handler.clickNumber(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment.Handler Handler = mHandler;
        // handler != null
        boolean HandlerJavaLangObjectNull = false;
        // handler.longClickDelete()
        boolean HandlerLongClickDelete = false;



        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {


            HandlerLongClickDelete = Handler.longClickDelete();

            return HandlerLongClickDelete;
        }
        else {
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.pinLoading
        flag 1 (0x2L): uiModel.pinCode
        flag 2 (0x4L): uiModel
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
        flag 5 (0x20L): uiModel.pinCode.get().length() > 2 is false
        flag 6 (0x40L): uiModel.pinCode.get().length() > 2 is true
        flag 7 (0x80L): uiModel.pinCode.get().length() > 0 is false
        flag 8 (0x100L): uiModel.pinCode.get().length() > 0 is true
        flag 9 (0x200L): uiModel.pinCode.get().length() > 3 is false
        flag 10 (0x400L): uiModel.pinCode.get().length() > 3 is true
        flag 11 (0x800L): uiModel.pinCode.get().length() > 4 is false
        flag 12 (0x1000L): uiModel.pinCode.get().length() > 4 is true
        flag 13 (0x2000L): uiModel.pinCode.get().length() > 1 is false
        flag 14 (0x4000L): uiModel.pinCode.get().length() > 1 is true
    flag mapping end*/
}
