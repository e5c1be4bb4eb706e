/*
 * Binds the old-phone-number layout to a ChangePhoneFlow.UiModel and a ChangePhoneActivity.Handler
 * through the androidx data binding library. Setters and observable-field callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the values whose bits are set, and writes them into the views. The phone number is two-way:
 * the model's oldPhoneNumber fills the edit text, and edits flow back through an inverse listener.
 * Each text change also goes to the handler's formatter, and the loading flag switches the input
 * layout's enabled state.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow;

/**
 * An implementation of SceneChangeOldPhoneBinding
 * that is used to set up UI for old phone number request
 *
 * @see ChangePhoneFlow.UiModel
 * @see ChangePhoneActivity.Handler
 */
public class SceneChangeOldPhoneBindingImpl extends SceneChangeOldPhoneBinding implements com.ralvivel.consumer.login.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views held only as references to slots 3 to 7 of the array the constructor
     * unpacks; slots 0 to 2 are the root, the input layout and the edit text that the bindings
     * write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Text watcher callback created once in the constructor. It is attached in executeBindings
     * only on a full invalidation, and it routes afterTextChanged to
     * _internalCallbackAfterTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback18;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.ralvivel.consumer.views.TextInputLayoutFixed mboundView1;
    /**
     * Pending-update bits: 0x1 is the oldPhoneNumber content, 0x2 the oldPhoneLoading content, 0x4
     * the handler, 0x8 the uiModel and 0x10 a full invalidation. The field starts at -1 (all bits
     * set) until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.change_number_old_number_title, 4);
        sViewsWithIds.put(R.id.change_number_old_number_description, 5);
        sViewsWithIds.put(R.id.phone_prefix, 6);
        sViewsWithIds.put(R.id.loader, 7);
    }

    public SceneChangeOldPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, the input layout, the edit text and the five views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SceneChangeOldPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two observable slots later used by updateRegistration(0,
        // oldPhoneNumber) and updateRegistration(1, oldPhoneLoading). The order of the bindings
        // entries must match the superclass constructor's parameter order.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.ralvivel.consumer.views.NavigationItemView) bindings[6]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralvivel.consumer.views.TextInputLayoutFixed) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneNumberEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.ralvivel.consumer.login.generated.callback.AfterTextChanged(this, 1);
        // Runs last so that the first pass, which attaches the text watcher, finds mCallback18
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops stale bits, but 0x10 falls inside every mask
            // executeBindings tests (0x1b, 0x19, 0x1a and 0x10), so every view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id other than these two returns false so the caller knows this layout has no such
        // variable; a value of the wrong type fails the cast.
        if (7012352 == variableId) {
            setHandler((com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler) variable);
        } else if (7012353 == variableId) {
            setUiModel((com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x4 is in none of the masks executeBindings checks, because callbacks read
            // mHandler afresh when they fire; the rebind only clears the bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7012352);
        super.requestRebind();
    }

    @Override
    public void setUiModel(@Nullable com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized (this) {
            // Bit 0x8 lies in both the 0x19 and 0x1a masks, so a new model refreshes the text and
            // the enabled state and re-registers both observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7012353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 for the phone number
        // string, 1 for the loading flag. A true result tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeUiModelOldPhoneNumber((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 1:
                return onChangeUiModelOldPhoneLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUiModelOldPhoneNumber(com.ralvivel.consumer.legacy.ObservableString UiModelOldPhoneNumber, int fieldId) {
        boolean result = true;
        // Only fieldId 0 marks the text dirty; any other id returns false and causes no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    private boolean onChangeUiModelOldPhoneLoading(androidx.databinding.ObservableBoolean UiModelOldPhoneLoading, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            // The same rule applies to the loading flag, which sets bit 0x2.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives during the pass
            // therefore sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler handler = mHandler;
        com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel uiModel = mUiModel;
        boolean uiModelOldPhoneLoadingGet = false;
        com.ralvivel.consumer.legacy.ObservableString uiModelOldPhoneNumber = null;
        java.lang.String uiModelOldPhoneNumberGet = null;
        androidx.databinding.ObservableBoolean uiModelOldPhoneLoading = null;

        // 0x1b is the union of the two masks below, so a pass with only 0x4 set reads nothing.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers a full invalidation, a new model or a phone-text change. For example, a
            // text change alone gives 0x1, and 0x1 & 0x19 = 0x1, so only this branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                if (uiModel != null) {
                    // read uiModel.oldPhoneNumber
                    uiModelOldPhoneNumber = uiModel.getOldPhoneNumber();
                }
                // Registering with null, when the model or its field is null, releases whatever
                // observable slot 0 held before, so an old model stops triggering updates.
                updateRegistration(0, uiModelOldPhoneNumber);


                if (uiModelOldPhoneNumber != null) {
                    // read uiModel.oldPhoneNumber.get()
                    uiModelOldPhoneNumberGet = uiModelOldPhoneNumber.get();
                }
            }
            // 0x1a covers a full invalidation, a new model or a loading change.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (uiModel != null) {
                    // read uiModel.oldPhoneLoading
                    uiModelOldPhoneLoading = uiModel.getOldPhoneLoading();
                }
                updateRegistration(1, uiModelOldPhoneLoading);


                if (uiModelOldPhoneLoading != null) {
                    // read uiModel.oldPhoneLoading.get()
                    uiModelOldPhoneLoadingGet = uiModelOldPhoneLoading.get();
                }


                // read !uiModel.oldPhoneLoading.get()
                uiModelOldPhoneLoadingGet = !uiModelOldPhoneLoadingGet;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // For example, loading true yields false here and disables the input layout.
            this.mboundView1.setEnabled(uiModelOldPhoneLoadingGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null model or string passes null text to the edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEditText, uiModelOldPhoneNumberGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on a full invalidation. mCallback18 handles
            // afterTextChanged, the inverse listener pushes each edit back into oldPhoneNumber,
            // and the before-change and on-change hooks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, mCallback18, phoneNumberEditTextandroidTextAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        // The handler and model are read at event time, so values set after binding are seen.
        com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler handler = mHandler;
        com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel uiModel = mUiModel;
        String uiModelOldPhoneRegionNameGet = null;
        com.ralvivel.consumer.legacy.ObservableString uiModelOldPhoneRegionName = null;


        // Formatting needs the handler, the model and the region-name observable; if any of them
        // is null, no formatting call is made.
        if (handler != null && uiModel != null) {
            // read uiModel.oldPhoneRegionName
            uiModelOldPhoneRegionName = uiModel.getOldPhoneRegionName();


            if (uiModelOldPhoneRegionName != null) {
                // read uiModel.oldPhoneRegionName.get()
                uiModelOldPhoneRegionNameGet = uiModelOldPhoneRegionName.get();

                // The region name returned by get() may still be null here. The handler receives
                // the edit text, the changed Editable and that name.
                handler.phoneFormatter(this.phoneNumberEditText, callbackArg_0, uiModelOldPhoneRegionNameGet);
            }
        }
    }


    /**
     * Inverse half of the two-way text binding: it reads the edit text's current string and stores
     * it in uiModel.oldPhoneNumber, whose change then sets bit 0x1. It does nothing when the model
     * or that field is null.
     */
    private androidx.databinding.InverseBindingListener phoneNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneNumberEditTextTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberEditText);
            com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel uiModel = mUiModel;
            com.ralvivel.consumer.legacy.ObservableString uiModelOldPhoneNumber = null;
            if (uiModel != null) {
                uiModelOldPhoneNumber = uiModel.getOldPhoneNumber();


                if (uiModelOldPhoneNumber != null) {
                    uiModelOldPhoneNumber.set(phoneNumberEditTextTextString);
                }
            }
        }
    };

}
