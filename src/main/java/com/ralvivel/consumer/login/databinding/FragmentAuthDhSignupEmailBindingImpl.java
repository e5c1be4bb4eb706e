/*
 * Binds the signup email screen's views to a DhFlow.UiModel in both directions. The model's
 * emailText fills the teEmail field, and edits in the field are written back to emailText. The
 * model's emailLoading flag disables the surrounding input layout while it is true. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates just the views whose bits are set. The
 * constructor maps the layout's views, keeps the ones it needs and calls invalidateAll, so the
 * first pass writes every view and installs the text watcher.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ralvivel.consumer.legacy.ObservableString;
import com.ralvivel.consumer.login.R;

public class FragmentAuthDhSignupEmailBindingImpl extends FragmentAuthDhSignupEmailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places each listed id at a fixed slot, 5 to 9, in the array built by mapBindings. The
        // constructor reads slots 0 to 4 for the root, the app bar, the input layout, the email
        // field and the included status layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.generic_next, 6);
        sViewsWithIds.put(R.id.signup_email_insert_title, 7);
        sViewsWithIds.put(R.id.loader, 8);
        sViewsWithIds.put(R.id.tvContactUs, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Null when slot 4 held no view; otherwise it is a binding attached to the included
     * status-message layout.
     */
    @Nullable
    private final com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding mboundView1;
    @NonNull
    private final com.ralvivel.consumer.views.TextInputLayoutFixed mboundView2;
    // listeners
    private InverseBindingListener teEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text in teEmail changes and copies that text back into
        // viewModel.emailText. It does nothing when the model or its emailText is null, so edits
        // made before a model is set are not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailText.get()
            //         is viewModel.emailText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(teEmail);
            // localize variables for thread safety
            // viewModel.emailText
            ObservableString emailText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailText != null
            boolean viewModelEmailTextJavaLangObjectNull = false;
            // viewModel
            com.ralvivel.customer.auth.DhFlow.UiModel viewModel = mUiModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                emailText = viewModel.getEmailText();

                viewModelEmailTextJavaLangObjectNull = (emailText) != (null);
                if (viewModelEmailTextJavaLangObjectNull) {




                    // If the observable notifies its listeners, onFieldChange sets flag 0x1 and
                    // the next pass writes this same text back into teEmail.
                    emailText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Fills a 10-slot array with the layout's views, placing the listed ids by sViewsWithIds, and
     * hands it to the private constructor.
     */
    public FragmentAuthDhSignupEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAuthDhSignupEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks: local ids 0 (emailText)
        // and 1 (emailLoading), as used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.ralvivel.consumer.views.button.PrimaryButton) bindings[6]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.appbar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included status layout is bound only when its view exists in the inflated layout.
        this.mboundView1 = bindings[4] != null ? com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView2 = (com.ralvivel.consumer.views.TextInputLayoutFixed) bindings[2];
        this.mboundView2.setTag(null);
        this.teEmail.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones dirty value with flag 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough to refresh everything, because 0x8 is inside both
                // update masks 0xd and 0xe and also gates the watcher install.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, including the all-ones starting value.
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
        this.mUiModel = UiModel;
        synchronized(this) {
            // Flag 0x4 lies inside both 0xd and 0xe. A new model therefore refreshes the text and
            // the enabled state and moves the observers onto the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7012353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 is emailText and slot 1 is
        // emailLoading; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelEmailText((ObservableString) object, fieldId);
            case 1 :
                return onChangeUiModelEmailLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelEmailText(ObservableString UiModelEmailText, int fieldId) {
        // Only fieldId 0, the notification for the whole observable, marks the text dirty. Other
        // ids return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvivel.customer.auth.DhFlow.UiModel UiModel = mUiModel;
        // 0xf is all four flags. For example, dirtyFlags 0x2 gives 0x2 & 0xd = 0 and 0x2 & 0xe =
        // 0x2, so only the enabled state is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {

                        // read uiModel.emailText.get()
                        java.lang.String uiModelEmailTextGet = null;
                        // read uiModel.emailText
                        ObservableString uiModelEmailText = null;
                        // read uiModel != null
                        boolean uiModelJavaLangObjectNull = false;



                        uiModelJavaLangObjectNull = (UiModel) != (null);
                        if (uiModelJavaLangObjectNull) {


                            uiModelEmailText = UiModel.getEmailText();
                        }
                        // Runs even when the field is null, so slot 0 stops observing the previous
                        // model's emailText once the model or its field is gone.
                        updateRegistration(0, uiModelEmailText);


                        if (uiModelEmailText != null) {
                            uiModelEmailTextGet = uiModelEmailText.get();
                        }

                    // With no model or no emailText, null is passed and the field is cleared.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teEmail, uiModelEmailTextGet);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read !uiModel.emailLoading.get()
                        boolean uiModelEmailLoadingGetNot = false;
                        // read uiModel.emailLoading
                        androidx.databinding.ObservableBoolean uiModelEmailLoading = null;
                        // read uiModel.emailLoading.get()
                        boolean uiModelEmailLoadingGet = false;
                        // read uiModel != null
                        boolean uiModelJavaLangObjectNull = false;



                        uiModelJavaLangObjectNull = (UiModel) != (null);
                        if (uiModelJavaLangObjectNull) {


                            uiModelEmailLoading = UiModel.getEmailLoading();
                        }
                        updateRegistration(1, uiModelEmailLoading);


                        if (uiModelEmailLoading != null) {
                            uiModelEmailLoadingGet = uiModelEmailLoading.get();
                        }


                        // If the model or emailLoading is null, the loading value stays false and
                        // the layout stays enabled. The layout is disabled only while emailLoading
                        // is true.
                        uiModelEmailLoadingGetNot = !uiModelEmailLoadingGet;

                    this.mboundView2.setEnabled(uiModelEmailLoadingGetNot);
                }
            if ((dirtyFlags & 0x8L) != 0) {

                // Gated by flag 0x8, which invalidateAll sets, so the watcher feeding
                // teEmailandroidTextAttrChanged is installed on full invalidation rather than on
                // every model or field change.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.teEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, teEmailandroidTextAttrChanged);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.emailText
        flag 1 (0x2L): uiModel.emailLoading
        flag 2 (0x4L): uiModel
        flag 3 (0x8L): null
    flag mapping end*/
}
