/*
 * Concrete binding for the phone-check layout that wires views but binds no data. It maps twelve
 * view slots, passes ten of them to the base constructor and keeps the root plus an optional
 * status-message binding. It never reads the UI model. Its dirty flag is still set by
 * invalidateAll and cleared by executeBindings, so the rebind cycle completes with no view writes.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.login.R;

public class FragmentAuthDhSignupPhoneCheckBindingImpl extends FragmentAuthDhSignupPhoneCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 11 come from these ids. Slot 0 is the root, slot 1 the app bar and slot 2 the
        // included status layout, none of which needs an entry here.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.generic_edit, 4);
        sViewsWithIds.put(R.id.signup_phone_verify_title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.codeTextInput, 7);
        sViewsWithIds.put(R.id.codeEditText, 8);
        sViewsWithIds.put(R.id.signup_phone_resend, 9);
        sViewsWithIds.put(R.id.loader, 10);
        sViewsWithIds.put(R.id.signup_generic_help_button_title_format, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding mboundView1;

    public FragmentAuthDhSignupPhoneCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one more than the highest index 11 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAuthDhSignupPhoneCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, so nothing is ever registered with onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.ralvivel.consumer.views.TextInputLayoutFixed) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.ralvivel.consumer.views.button.SecondaryButton) bindings[4]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.ralvivel.consumer.views.button.SecondaryButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.appbar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Null when slot 2 held no view; otherwise it binds the included status-message layout.
        this.mboundView1 = bindings[2] != null ? com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used. Any non-zero value keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the binding unchanged.
        if (7012353 == variableId) {
            setUiModel((com.ralvivel.customer.auth.DhFlow.UiModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setUiModel(@Nullable com.ralvivel.customer.auth.DhFlow.UiModel UiModel) {
        // Only stores the model. No flag is set and no rebind is requested, which is consistent
        // with executeBindings reading nothing.
        this.mUiModel = UiModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
