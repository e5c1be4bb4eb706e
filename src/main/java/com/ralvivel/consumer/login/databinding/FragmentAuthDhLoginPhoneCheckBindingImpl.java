/*
 * Binds the phone-code check screen to a DhFlow.UiModel. The only value it pushes into views is
 * retryText's visibility, which depends on uiModel.pinLockTime. setUiModel and changes to the
 * watched pinLockTime observable set bits in mDirtyFlags and request a rebind. executeBindings
 * takes the bits under the lock, registers the observable again, and shows retryText only while
 * the lock time is above zero. The constructor maps the layout's views into a 12-slot array and
 * calls invalidateAll, so the first pass computes everything.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.login.R;
import com.ralvivel.customer.auth.DhFlow;

public class FragmentAuthDhLoginPhoneCheckBindingImpl extends FragmentAuthDhLoginPhoneCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the 12-slot array built by mapBindings; the
        // constructor casts each slot to the view type expected there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.confirm_phone_login_text_title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.codeTextInput, 7);
        sViewsWithIds.put(R.id.codeEditText, 8);
        sViewsWithIds.put(R.id.signup_phone_resend, 9);
        sViewsWithIds.put(R.id.loader, 10);
        sViewsWithIds.put(R.id.tvContactUs, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // variables
    @Nullable
    private final com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding statusMsgLayoutBinding;
    // property ids
    private static final int UIMODELPINLOCKTIME = 0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentAuthDhLoginPhoneCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAuthDhLoginPhoneCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches, the pinLockTime field under
        // local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.ralvivel.consumer.views.TextInputLayoutFixed) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.ralvivel.consumer.views.button.SecondaryButton) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.appbar.setTag(null);
        this.rootLayout =  (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The status message layout in slot 3 gets a binding only if that view was found;
        // otherwise statusMsgLayoutBinding stays null.
        this.statusMsgLayoutBinding = (bindings[3] != null) ? com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding.bind((android.view.View) bindings[3]) : null;
        this.retryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits in mDirtyFlags: 0x1 lock time changed, 0x2 model replaced, 0x4 full
                // refresh. executeBindings tests mask 0x7, so any one of them recomputes
                // retryText's visibility.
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
        // Only the model id is accepted; any other variable id returns false, since this binding
        // has no other variable.
        if (7012353 == variableId) {
            setUiModel((DhFlow.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable DhFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so a new or null model re-reads pinLockTime and
            // registers it again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7012353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case UIMODELPINLOCKTIME :
                return onChangeUiModelPinLockTime((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelPinLockTime(androidx.databinding.ObservableLong UiModelPinLockTime, int fieldId) {
        // fieldId 0 stands for a change to the whole value; other ids return false and mark
        // nothing dirty.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes made during this pass set fresh
            // bits and cause another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean uiModelPinLockTimeGreater = false;
        androidx.databinding.ObservableLong uiModelPinLockTime = null;
        long uiModelPinLockTimeGetLong = 0;
        int uiModelPinLockTimeGreaterViewVISIBLEViewGONE = 0;
        DhFlow.UiModel uiModel = mUiModel;


        if ((dirtyFlags & 0x7L) != 0) {



                if (uiModel != null) {
                    // read uiModel.pinLockTime
                    uiModelPinLockTime = uiModel.getPinLockTime();
                }
                // Moves the listener to the current model's pinLockTime; with no model or no
                // observable, null is passed and nothing is watched.
                updateRegistration(UIMODELPINLOCKTIME, uiModelPinLockTime);


                if (uiModelPinLockTime != null) {
                    // read uiModel.pinLockTime.get()
                    uiModelPinLockTimeGetLong = uiModelPinLockTime.get();
                }


                // read uiModel.pinLockTime.get() > 0
                uiModelPinLockTimeGreater = (uiModelPinLockTimeGetLong) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(uiModelPinLockTimeGreater) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read uiModel.pinLockTime.get() > 0 ? View.VISIBLE : View.GONE
                uiModelPinLockTimeGreaterViewVISIBLEViewGONE = ((uiModelPinLockTimeGreater) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a lock time of 30 makes retryText VISIBLE; 0, a negative value or a null
            // model makes it GONE.
            this.retryText.setVisibility(uiModelPinLockTimeGreaterViewVISIBLEViewGONE);
        }
    }
}
