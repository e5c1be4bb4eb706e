/*
 * Binds a UI model to the ask-for-money layout and keeps the go-on button's enabled state in step
 * with an observable boolean on that model. Three paths set bits in mDirtyFlags and then request a
 * rebind: setting the model sets bit 1, a change in the observable sets bit 0 through
 * onFieldChange, and invalidateAll sets bit 2. executeBindings later takes and clears those bits
 * under the instance lock. It then re-reads the observable, registers it again as local field 0,
 * and writes the button state.
 */
package com.ralvivel.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.customer.R;

public class FragmentAskForMoneyInMonthBindingImpl extends FragmentAskForMoneyInMonthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 2 to 5 match the casts
        // in the private constructor, while slots 0 and 1 (the root and the button) are not listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.receiptLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.receipt_create_savings_subtitle, 4);
        sViewsWithIds.put(R.id.radio_group, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAskForMoneyInMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAskForMoneyInMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only local field 0, the continue-enabled
        // flag, is ever registered.
        super(bindingComponent, root, 1
            , (com.ralvivel.consumer.views.button.PrimaryButton) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.genericGoOn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind is scheduled only after every field above has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by bit 2 alone;
                // any nonzero bit is enough for executeBindings to do its full update.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted and routed to setUiModel; any other id leaves state
        // untouched and returns false, so the caller knows it was not handled.
        if (11 == variableId) {
            setUiModel((com.ralvivel.customer.receipts.specific.AskForMoneyInMonthFragment.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.ralvivel.customer.receipts.specific.AskForMoneyInMonthFragment.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelContinueEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelContinueEnabled(androidx.databinding.ObservableBoolean UiModelContinueEnabled, int fieldId) {
        // Field id 0 is the whole-object change that an ObservableBoolean reports when set, so
        // only that case marks bit 0 and returns true to trigger a rebind.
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
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change that arrives during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvivel.customer.receipts.specific.AskForMoneyInMonthFragment.UiModel uiModel = mUiModel;
        boolean uiModelContinueEnabledGet = false;
        androidx.databinding.ObservableBoolean uiModelContinueEnabled = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (uiModel != null) {
                    // read uiModel.continueEnabled
                    uiModelContinueEnabled = uiModel.getContinueEnabled();
                }
                // Registering at local field 0 replaces any observable from an earlier model; with
                // a null model this stops listening altogether.
                updateRegistration(0, uiModelContinueEnabled);


                if (uiModelContinueEnabled != null) {
                    // read uiModel.continueEnabled.get()
                    uiModelContinueEnabledGet = uiModelContinueEnabled.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no observable the value stays false, so the button is disabled.
            // Example: setting a model whose flag is true leaves dirty at 0x2, which matches 0x7,
            // so the button is enabled.
            this.genericGoOn.setEnabled(uiModelContinueEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.continueEnabled
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
