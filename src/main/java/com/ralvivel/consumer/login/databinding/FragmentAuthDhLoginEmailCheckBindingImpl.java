/*
 * Binds the email-code check screen's views to a DhFlow.UiModel and a fragment Handler. A new
 * variable or a change in one of the model's observables (emailCheckCode, emailLoading,
 * pinLockTime) sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, and pushes into views only the values whose bits are set. Text
 * typed into codeEditText flows back in two ways: an inverse listener writes it into
 * emailCheckCode, and an after-text-changed callback hands it to the handler's codeFormatter. The
 * constructor calls invalidateAll so that the first pass also installs that text watcher.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.login.R;

public class FragmentAuthDhLoginEmailCheckBindingImpl extends FragmentAuthDhLoginEmailCheckBinding implements com.ralvivel.consumer.login.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slots must
        // stay below 12, the size passed in the constructor, which casts each slot to the view
        // type expected there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.confirm_email_login_text_title, 8);
        sViewsWithIds.put(R.id.disclaimer, 9);
        sViewsWithIds.put(R.id.loader, 10);
        sViewsWithIds.put(R.id.tvContactUs, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // variables
    @Nullable
    private final com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding statusMsgLayoutBinding;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged afterTextChangedCallback;
    /**
     * Inverse binding for the code field: it reads the current text and stores it in
     * uiModel.emailCheckCode. If uiModel or that observable is null, the typed text is dropped.
     * The store fires onChangeUiModelEmailCheckCode, which marks bit 0x1, so the next pass writes
     * the same text back into the field.
     */
    @NonNull
    private final androidx.databinding.InverseBindingListener codeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.emailCheckCode.get()
            //         is uiModel.emailCheckCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // uiModel.emailCheckCode
            com.ralvivel.consumer.legacy.ObservableString uiModelEmailCheckCode = null;
            // uiModel
            com.ralvivel.customer.auth.DhFlow.UiModel uiModel = mUiModel;
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {


                uiModelEmailCheckCode = uiModel.getEmailCheckCode();
                if (uiModelEmailCheckCode != null) {
                    uiModelEmailCheckCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // property ids
    private static final int UIMODELEMAILCHECKCODE = 0;
    /**
     * Local field ids: each is the slot updateRegistration uses to watch one observable, and the
     * key onFieldChange switches on. Ids 0 to 2 match the field count 3 passed to super.
     */
    private static final int UIMODELEMAILLOADING = 1;
    private static final int UIMODELPINLOCKTIME = 2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentAuthDhLoginEmailCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns a 12-slot array; the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAuthDhLoginEmailCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observables this binding can watch at once, one per property id below.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.ralvivel.consumer.views.button.SecondaryButton) bindings[5]
            , (com.ralvivel.consumer.views.button.PrimaryButton) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.appbar.setTag(null);
        this.codeEditText.setTag(null);
        this.rootLayout =  (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The status message layout in slot 6 gets its own binding only if that view was found;
        // otherwise statusMsgLayoutBinding stays null.
        this.statusMsgLayoutBinding = (bindings[6] != null) ? com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding.bind((android.view.View) bindings[6]) : null;
        this.retryText.setTag(null);
        this.signupEmailNotReceived.setTag(null);
        this.signupEmailOpenApp.setTag(null);
        setRootTag(root);
        // listeners
        this.afterTextChangedCallback = new com.ralvivel.consumer.login.generated.callback.AfterTextChanged(this, 1);
        // Sets the full-refresh bit, so the first executeBindings pushes every model value and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits in mDirtyFlags: 0x1 code value, 0x2 loading flag, 0x4 lock time, 0x8
                // handler replaced, 0x10 model replaced, 0x20 full refresh. Assigning instead of
                // OR-ing is enough, because every mask tested in executeBindings (0x31, 0x32,
                // 0x34, 0x20) includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x8 from setHandler, even though no view depends on
            // the handler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two ids are accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (7012352 == variableId) {
            setHandler((com.ralvivel.consumer.login.presentation.dh.checkemail.DhLoginEmailCheckFragment.Handler) variable);
        }
        else if (7012353 == variableId) {
            setUiModel((com.ralvivel.customer.auth.DhFlow.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ralvivel.consumer.login.presentation.dh.checkemail.DhLoginEmailCheckFragment.Handler Handler) {
        // Bit 0x8 appears in no mask in executeBindings, because the handler is read only when a
        // text change arrives. A new handler therefore takes effect on the next keystroke.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7012352);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.ralvivel.customer.auth.DhFlow.UiModel UiModel) {
        // Bit 0x10 is part of masks 0x31, 0x32 and 0x34, so a new model makes all three
        // observables be read and registered again.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7012353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch key is the local field id given to updateRegistration. In the handlers below,
        // fieldId 0 stands for a change to the observable's whole value. Any other fieldId, or an
        // unknown local id, returns false and marks nothing dirty.
        switch (localFieldId) {
            case UIMODELEMAILCHECKCODE :
                return onChangeUiModelEmailCheckCode((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case UIMODELEMAILLOADING :
                return onChangeUiModelEmailLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case UIMODELPINLOCKTIME :
                return onChangeUiModelPinLockTime((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelEmailCheckCode(com.ralvivel.consumer.legacy.ObservableString UiModelEmailCheckCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelEmailLoading(androidx.databinding.ObservableBoolean UiModelEmailLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelPinLockTime(androidx.databinding.ObservableLong UiModelPinLockTime, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a change arriving while views are being
            // updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelEmailCheckCodeGet = null;
        androidx.databinding.ObservableBoolean uiModelEmailLoading = null;
        boolean uiModelEmailLoadingNotLoading = false;
        androidx.databinding.ObservableLong uiModelPinLockTime = null;
        boolean uiModelPinLockTimeGreater = false;
        com.ralvivel.consumer.login.presentation.dh.checkemail.DhLoginEmailCheckFragment.Handler handler = mHandler;
        com.ralvivel.consumer.legacy.ObservableString uiModelEmailCheckCode = null;
        long uiModelPinLockTimeGetLong = 0;
        com.ralvivel.customer.auth.DhFlow.UiModel uiModel = mUiModel;
        int uiModelPinLockTimeGreaterViewVISIBLEViewGONE = 0;

        // Mask 0x37 covers every bit that needs model values; 0x8 is left out because the handler
        // is not read here.
        if ((dirtyFlags & 0x37L) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if (uiModel != null) {
                            // read uiModel.emailCheckCode
                            uiModelEmailCheckCode = uiModel.getEmailCheckCode();
                        }
                        // Registering on every pass moves the listener from an old model's
                        // observable to the current one. A null uiModel or null field passes null,
                        // so nothing is watched for this id.
                        updateRegistration(UIMODELEMAILCHECKCODE, uiModelEmailCheckCode);


                        if (uiModelEmailCheckCode != null) {
                            // read uiModel.emailCheckCode.get()
                            uiModelEmailCheckCodeGet = uiModelEmailCheckCode.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {



                        if (uiModel != null) {
                            // read uiModel.emailLoading
                            uiModelEmailLoading = uiModel.getEmailLoading();
                        }
                        updateRegistration(UIMODELEMAILLOADING, uiModelEmailLoading);


                        if (uiModelEmailLoading != null) {
                            // read uiModel.emailLoading.get()
                            uiModelEmailLoadingNotLoading = uiModelEmailLoading.get();
                        }


                        // read !uiModel.emailLoading.get()
                        uiModelEmailLoadingNotLoading = !uiModelEmailLoadingNotLoading;
                }
                if ((dirtyFlags & 0x34L) != 0) {



                        if (uiModel != null) {
                            // read uiModel.pinLockTime
                            uiModelPinLockTime = uiModel.getPinLockTime();
                        }
                        updateRegistration(UIMODELPINLOCKTIME, uiModelPinLockTime);


                        if (uiModelPinLockTime != null) {
                            // read uiModel.pinLockTime.get()
                            uiModelPinLockTimeGetLong = uiModelPinLockTime.get();
                        }


                        // read uiModel.pinLockTime.get() > 0
                        uiModelPinLockTimeGreater = (uiModelPinLockTimeGetLong) > (0);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(uiModelPinLockTimeGreater) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read uiModel.pinLockTime.get() > 0 ? View.VISIBLE : View.GONE
                        uiModelPinLockTimeGreaterViewVISIBLEViewGONE = ((uiModelPinLockTimeGreater) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs when the code value, the model or the full refresh changed. With no model,
            // uiModelEmailCheckCodeGet stays null and null text is passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, uiModelEmailCheckCodeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full refresh. The watcher then stays attached, so the inverse
            // listener and the after-text callback keep firing on later passes without being set
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)afterTextChangedCallback, (androidx.databinding.InverseBindingListener)codeEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.retryText.setVisibility(uiModelPinLockTimeGreaterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both buttons share one enabled state, taken from the negated loading flag.
            this.signupEmailNotReceived.setEnabled(uiModelEmailLoadingNotLoading);
            this.signupEmailOpenApp.setEnabled(uiModelEmailLoadingNotLoading);
        }
    }

    // callback impls
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ralvivel.consumer.login.presentation.dh.checkemail.DhLoginEmailCheckFragment.Handler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler set, changes in the code field reach only the inverse listener and are
        // not formatted.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // Passes both the view and its Editable. If the handler edits that text, this watcher
            // and the inverse listener fire again.
            handler.codeFormatter(codeEditText, callbackArg_0);
        }
    }
}
