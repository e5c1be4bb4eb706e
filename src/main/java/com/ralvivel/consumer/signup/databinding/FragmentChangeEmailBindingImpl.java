/*
 * Keeps editTempMail's text and the ObservableString returned by the model's getEmailTempNew
 * linked in both directions. Changes are recorded as bits in mDirtyFlags under this object's lock.
 * requestRebind later leads to executeBindings, which clears the bits, re-reads the string and
 * writes it into the field. Text typed into the field travels back through the inverse listener
 * into the same ObservableString.
 */
package com.ralvivel.consumer.signup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.signup.R;

public class FragmentChangeEmailBindingImpl extends FragmentChangeEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // linearName is located by its layout id and mapped to bindings slot 2. Slot 0 holds the
        // root and slot 1 the edit field.
        sViewsWithIds.put(R.id.linearName, 2);
    }

    public FragmentChangeEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChangeEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields listened to: only emailTempNew, at local id 0.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.amountLinearLayout.setTag(null);
        this.editTempMail.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings both sets the text and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone reaches every branch, because each
                // mask tested in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
        // Only the variable id 7208960 is accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (7208960 == variableId) {
            setUiModel((com.ralvivel.customer.profile.ProfileFlow.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.ralvivel.customer.profile.ProfileFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced. Observers are then notified under the
            // same id before a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7208960);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelEmailTempNew((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelEmailTempNew(com.ralvivel.consumer.legacy.ObservableString UiModelEmailTempNew, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and returns true to ask for a
        // rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during binding
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelEmailTempNewGet = null;
        com.ralvivel.consumer.legacy.ObservableString uiModelEmailTempNew = null;
        com.ralvivel.customer.profile.ProfileFlow.UiModel uiModel = mUiModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (uiModel != null) {
                    // read uiModel.emailTempNew
                    uiModelEmailTempNew = uiModel.getEmailTempNew();
                }
                // Moves the listener at local id 0 to the current ObservableString, or drops it
                // when that string is null. Replacing the model therefore stops updates from the
                // old string.
                updateRegistration(0, uiModelEmailTempNew);


                if (uiModelEmailTempNew != null) {
                    // read uiModel.emailTempNew.get()
                    uiModelEmailTempNewGet = uiModelEmailTempNew.get();
                }
        }
        // Example: after setUiModel only 0x2 is set. 0x2 & 0x7 is nonzero, so the text is
        // refreshed, while 0x2 & 0x4 is zero, so no second watcher is added. A null model or
        // string writes null text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTempMail, uiModelEmailTempNewGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTempMail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTempMailandroidTextAttrChanged);
        }
    }
    /**
     * Reads the field's current text and stores it in the model's ObservableString. With no model
     * or no string, the edit is not stored.
     */
    private InverseBindingListener editTempMailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.emailTempNew.get()
            //         is uiModel.emailTempNew.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTempMail);
            com.ralvivel.customer.profile.ProfileFlow.UiModel uiModel = mUiModel;

            if ((uiModel != null)) {

                com.ralvivel.consumer.legacy.ObservableString uiModelEmailTempNew = uiModel.getEmailTempNew();
                if (uiModelEmailTempNew != null) {
                    uiModelEmailTempNew.set(callbackArg_0);
                }
            }
        }
    };

    private long mDirtyFlags = -1L;

    /* flag mapping
        flag 0 (0x1L): uiModel.emailTempNew
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
