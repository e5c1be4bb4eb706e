/*
 * Concrete binding for the forgot-PIN success layout: it resolves the eight views into the
 * superclass fields and otherwise does no work, as the layout has no variables or observable
 * fields. The constructor still calls invalidateAll, so one binding pass is scheduled, and that
 * pass only clears the dirty flag.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.login.R;

public class SceneForgotPinOkFinishBindingImpl extends SceneForgotPinOkFinishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1, a full invalidation, is ever set after the constructor runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The seven views found by id fill slots 1 to 7; slot 0 is the root coordinator.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.survey_success_title, 3);
        sViewsWithIds.put(R.id.survey_success_msg, 4);
        sViewsWithIds.put(R.id.survey_success_button, 5);
        sViewsWithIds.put(R.id.signup_phone_resend, 6);
        sViewsWithIds.put(R.id.tvRetry, 7);
    }

    public SceneForgotPinOkFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SceneForgotPinOkFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observables are registered.
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.ralvivel.consumer.views.button.SecondaryButton) bindings[6]
                , (com.ralvivel.consumer.views.button.PrimaryButton) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Accepts any id and discards the value, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flag only makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
