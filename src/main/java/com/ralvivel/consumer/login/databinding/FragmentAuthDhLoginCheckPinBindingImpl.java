/*
 * Binds a PIN-entry screen to a DhFlow.UiModel by tracking three observable fields of the model.
 * The keyboard-enabled flag enables or disables the number keys and delete button, the PIN length
 * decides which of five dot views show, and the lock time decides whether the retry text shows.
 * The constructor maps the inflated views into an array, passes most of them to the base binding
 * and marks everything dirty. setUiModel and the observable change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-reads only the model parts they cover, re-registers listeners and writes the
 * results into the views.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.login.R;

public class FragmentAuthDhLoginCheckPinBindingImpl extends FragmentAuthDhLoginCheckPinBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-only view its slot in the 44-entry array that mapBindings fills, at
        // indices 18 to 43. Slots 0 to 17 hold the root and the views that executeBindings writes
        // to, such as the keys, the dots and the retry text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 18);
        sViewsWithIds.put(R.id.checkpin_activity_title, 19);
        sViewsWithIds.put(R.id.btnHelp, 20);
        sViewsWithIds.put(R.id.dots_layout, 21);
        sViewsWithIds.put(R.id.dots, 22);
        sViewsWithIds.put(R.id.pin_0, 23);
        sViewsWithIds.put(R.id.pin_1, 24);
        sViewsWithIds.put(R.id.pin_2, 25);
        sViewsWithIds.put(R.id.pin_3, 26);
        sViewsWithIds.put(R.id.pin_4, 27);
        sViewsWithIds.put(R.id.checkpin_forgot_pin, 28);
        sViewsWithIds.put(R.id.loader, 29);
        sViewsWithIds.put(R.id.numPadContainer, 30);
        sViewsWithIds.put(R.id.key1ButtonContainer, 31);
        sViewsWithIds.put(R.id.key2ButtonContainer, 32);
        sViewsWithIds.put(R.id.key3ButtonContainer, 33);
        sViewsWithIds.put(R.id.key4ButtonContainer, 34);
        sViewsWithIds.put(R.id.key5ButtonContainer, 35);
        sViewsWithIds.put(R.id.key6ButtonContainer, 36);
        sViewsWithIds.put(R.id.key7ButtonContainer, 37);
        sViewsWithIds.put(R.id.key8ButtonContainer, 38);
        sViewsWithIds.put(R.id.key9ButtonContainer, 39);
        sViewsWithIds.put(R.id.fingerPrintContainer, 40);
        sViewsWithIds.put(R.id.fingerPrint, 41);
        sViewsWithIds.put(R.id.key0ButtonContainer, 42);
        sViewsWithIds.put(R.id.deleteContainer, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 to mboundView6 are the five dots in PIN order. mboundView2 is hidden once the
     * PIN has at least one character, and mboundView6 only once it has five or more.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    public FragmentAuthDhLoginCheckPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 44-slot view array first, then hands it to the private constructor, which
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentAuthDhLoginCheckPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observable slots, matching the indices 0, 1 and 2 passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (com.ralvivel.consumer.views.iconbutton.PinIconButton) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.ralvivel.consumer.views.button.PinButton) bindings[28]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[41]
            , (android.widget.FrameLayout) bindings[40]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.FrameLayout) bindings[42]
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
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.FrameLayout) bindings[39]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // Clears the tags that mapBindings used to locate the bound views, so these views carry no
        // leftover tag.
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
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.retryText.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pass writes all the views, even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of each of the masks 0x19, 0x1a and 0x1c, so all three update
                // sections run on the next pass. Any pending bits are replaced rather than added
                // to.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value of the field, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the uiModel variable
        if (7012353 == variableId) {
            setUiModel((com.ralvivel.customer.auth.DhFlow.UiModel) variable);
        }
        else {
            // Any other id is left unhandled and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.ralvivel.customer.auth.DhFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // 0x8 is included in every section mask. Swapping the model therefore re-reads all
            // three observables and moves the listener registrations to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7012353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelPinKeyboardEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUiModelPinCode((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 2 :
                return onChangeUiModelPinLockTime((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelPinKeyboardEnabled(androidx.databinding.ObservableBoolean UiModelPinKeyboardEnabled, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the keyboard bit 0x1. Returning
        // true reports the change as one that needs a rebind.
        if (fieldId == com.ralvivel.consumer.login.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelPinCode(com.ralvivel.consumer.legacy.ObservableString UiModelPinCode, int fieldId) {
        // Same rule as the keyboard handler, but it sets bit 0x2, which drives the dot visibility.
        if (fieldId == com.ralvivel.consumer.login.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelPinLockTime(androidx.databinding.ObservableLong UiModelPinLockTime, int fieldId) {
        // Same rule again, setting bit 0x4, which drives the retry text.
        if (fieldId == com.ralvivel.consumer.login.BR._all) {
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
            // Taking the bits and zeroing them inside the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvivel.customer.auth.DhFlow.UiModel uiModel = mUiModel;
        boolean uiModelPinKeyboardEnabledGet = false;
        int uiModelPinCodeLengthInt0ViewINVISIBLEViewVISIBLE = 0;
        int uiModelPinCodeLengthInt1ViewINVISIBLEViewVISIBLE = 0;
        int uiModelPinCodeLengthInt2ViewINVISIBLEViewVISIBLE = 0;
        int uiModelPinCodeLengthInt3ViewINVISIBLEViewVISIBLE = 0;
        int uiModelPinCodeLengthInt4ViewINVISIBLEViewVISIBLE = 0;
        int uiModelPinLockTimeLongZeroViewVISIBLEViewGONE = 0;

        // 0x1f covers the five input bits. If none is set, every value stays at its default, and
        // the view writes below are skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means the keyboard observable, the model or everything changed.
            if ((dirtyFlags & 0x19L) != 0) {

                    androidx.databinding.ObservableBoolean uiModelPinKeyboardEnabled = null;
                if (uiModel != null) {
                    // read uiModel.pinKeyboardEnabled
                    uiModelPinKeyboardEnabled = uiModel.getPinKeyboardEnabled();
                }
                // Registering null, when there is no model or no observable, detaches any listener
                // left in slot 0.
                updateRegistration(0, uiModelPinKeyboardEnabled);


                // A missing observable leaves the value false, which disables every key and the
                // delete button.
                if (uiModelPinKeyboardEnabled != null) {
                    // read uiModel.pinKeyboardEnabled.get()
                    uiModelPinKeyboardEnabledGet = uiModelPinKeyboardEnabled.get();
                }
            }


            // 0x1a means the PIN, the model or everything changed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    com.ralvivel.consumer.legacy.ObservableString uiModelPinCode = null;
                    java.lang.String uiModelPinCodeGet = null;
                    int uiModelPinCodeLength = 0;
                if (uiModel != null) {
                    // read uiModel.pinCode
                    uiModelPinCode = uiModel.getPinCode();
                }
                updateRegistration(1, uiModelPinCode);


                if (uiModelPinCode != null) {
                    // read uiModel.pinCode.get()
                    uiModelPinCodeGet = uiModelPinCode.get();
                }
                // A null model, observable or string leaves the length at 0, so all five dots stay
                // visible.
                if (uiModelPinCodeGet != null) {
                    // read uiModel.pinCode.get().length()
                    uiModelPinCodeLength = uiModelPinCodeGet.length();
                }

                        // Each test compares the length with one dot's position. For a PIN of
                        // length 2, the tests for 0 and 1 are true and the tests for 2, 3 and 4
                        // are false, so mboundView2 and mboundView3 become INVISIBLE while
                        // mboundView4 to mboundView6 stay VISIBLE.
                        boolean uiModelPinCodeLengthInt3 = uiModelPinCodeLength > 3;
                        boolean uiModelPinCodeLengthInt2 = uiModelPinCodeLength > 2;
                        boolean uiModelPinCodeLengthInt1 = uiModelPinCodeLength > 1;
                        boolean uiModelPinCodeLengthInt0 = uiModelPinCodeLength > 0;
                        boolean uiModelPinCodeLengthInt4 = uiModelPinCodeLength > 4;
                    if((dirtyFlags & 0x1aL) != 0) {
                        // Records which outcome of each length test was taken, as one bit of the
                        // pair given for it in the flag map.
                        dirtyFlags |= uiModelPinCodeLengthInt3 ? 0x1000L : 0x800L;
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= uiModelPinCodeLengthInt2 ? 0x40L : 0x20L;
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= uiModelPinCodeLengthInt1 ? 0x10000L : 0x8000L;
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= uiModelPinCodeLengthInt0 ? 0x100L : 0x80L;
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= uiModelPinCodeLengthInt4 ? 0x4000L : 0x2000L;
                    }
                        // each empty dot is hidden once the pin has reached its position
                        uiModelPinCodeLengthInt3ViewINVISIBLEViewVISIBLE = ((uiModelPinCodeLengthInt3) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        uiModelPinCodeLengthInt2ViewINVISIBLEViewVISIBLE = ((uiModelPinCodeLengthInt2) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        uiModelPinCodeLengthInt1ViewINVISIBLEViewVISIBLE = ((uiModelPinCodeLengthInt1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        uiModelPinCodeLengthInt0ViewINVISIBLEViewVISIBLE = ((uiModelPinCodeLengthInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        uiModelPinCodeLengthInt4ViewINVISIBLEViewVISIBLE = ((uiModelPinCodeLengthInt4) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }


            // 0x1c means the lock time, the model or everything changed.
            if ((dirtyFlags & 0x1cL) != 0) {

                    androidx.databinding.ObservableLong uiModelPinLockTime = null;
                    long uiModelPinLockTimeGet = 0;
                if (uiModel != null) {
                    // read uiModel.pinLockTime
                    uiModelPinLockTime = uiModel.getPinLockTime();
                }
                updateRegistration(2, uiModelPinLockTime);


                // With no observable the time stays 0, so the retry text is GONE. Any positive
                // value makes it VISIBLE.
                if (uiModelPinLockTime != null) {
                    // read uiModel.pinLockTime.get()
                    uiModelPinLockTimeGet = uiModelPinLockTime.get();
                }

                        // read uiModel.pinLockTime.get() > 0
                        boolean uiModelPinLockTimeLongZero = uiModelPinLockTimeGet > 0;
                    // Records whether the lock-time test took its positive or non-positive branch.
                    if((dirtyFlags & 0x1cL) != 0) {
                        dirtyFlags |= uiModelPinLockTimeLongZero ? 0x400L : 0x200L;
                    }
                        // read uiModel.pinLockTime.get() > 0 ? View.VISIBLE : View.GONE
                        uiModelPinLockTimeLongZeroViewVISIBLEViewGONE = ((uiModelPinLockTimeLongZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }


        // Uses the same mask as the read above, so the enabled state is written only when it was
        // just recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnDelete.setEnabled(uiModelPinKeyboardEnabledGet);
            this.key0Button.setEnabled(uiModelPinKeyboardEnabledGet);
            this.key1Button.setEnabled(uiModelPinKeyboardEnabledGet);
            this.key2Button.setEnabled(uiModelPinKeyboardEnabledGet);
            this.key3Button.setEnabled(uiModelPinKeyboardEnabledGet);
            this.key4Button.setEnabled(uiModelPinKeyboardEnabledGet);
            this.key5Button.setEnabled(uiModelPinKeyboardEnabledGet);
            this.key6Button.setEnabled(uiModelPinKeyboardEnabledGet);
            this.key7Button.setEnabled(uiModelPinKeyboardEnabledGet);
            this.key8Button.setEnabled(uiModelPinKeyboardEnabledGet);
            this.key9Button.setEnabled(uiModelPinKeyboardEnabledGet);
        }
        // A PIN of length 5 or more hides all five dots, and an empty one shows all five.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(uiModelPinCodeLengthInt0ViewINVISIBLEViewVISIBLE);
            this.mboundView3.setVisibility(uiModelPinCodeLengthInt1ViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(uiModelPinCodeLengthInt2ViewINVISIBLEViewVISIBLE);
            this.mboundView5.setVisibility(uiModelPinCodeLengthInt3ViewINVISIBLEViewVISIBLE);
            this.mboundView6.setVisibility(uiModelPinCodeLengthInt4ViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // GONE rather than INVISIBLE, so the retry text takes up no space in the layout while
            // there is no lock time.
            this.retryText.setVisibility(uiModelPinLockTimeLongZeroViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.pinKeyboardEnabled
        flag 1 (0x2L): uiModel.pinCode
        flag 2 (0x4L): uiModel.pinLockTime
        flag 3 (0x8L): uiModel
        flag 4 (0x10L): null
        flag 5 (0x20L): uiModel.pinCode length > 2 ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): uiModel.pinCode length > 2 ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): uiModel.pinCode length > 0 ? View.INVISIBLE : View.VISIBLE
        flag 8 (0x100L): uiModel.pinCode length > 0 ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): uiModel.pinLockTime > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): uiModel.pinLockTime > 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): uiModel.pinCode length > 3 ? View.INVISIBLE : View.VISIBLE
        flag 12 (0x1000L): uiModel.pinCode length > 3 ? View.INVISIBLE : View.VISIBLE
        flag 13 (0x2000L): uiModel.pinCode length > 4 ? View.INVISIBLE : View.VISIBLE
        flag 14 (0x4000L): uiModel.pinCode length > 4 ? View.INVISIBLE : View.VISIBLE
        flag 15 (0x8000L): uiModel.pinCode length > 1 ? View.INVISIBLE : View.VISIBLE
        flag 16 (0x10000L): uiModel.pinCode length > 1 ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
