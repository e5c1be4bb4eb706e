/*
 * Implements the selfie-confirmed binding with a dirty-flag bitmask. Setters and observable-field
 * callbacks set bits, requestRebind schedules executeBindings, and executeBindings clears the
 * mask, reads only the model parts whose bits are set and pushes them into the views. The loading
 * flag drives the progress indicator's visibility, and the profile photo Uri goes to the image
 * view. The two buttons route clicks through _internalCallbackOnClick to the handler. Every read
 * and write of mDirtyFlags outside its initializer holds this object's lock, so a change arriving
 * during a pass sets bits for the next one.
 */
package com.ralvivel.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.customer.R;
import com.ralvivel.consumer.login.generated.callback.OnClickListener;

public class SceneSelfieConfirmedBindingImpl extends SceneSelfieConfirmedBinding implements OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds gives the two text views fixed slots 5 and 6 in the
     * bindings array, after the tagged views in slots 0 to 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selfie_request_review_title, 5);
        sViewsWithIds.put(R.id.selfie_request_review_description, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView1;
    @NonNull
    private final com.ralvivel.consumer.views.button.PrimaryButton mboundView3;
    @NonNull
    private final com.ralvivel.consumer.views.button.SecondaryButton mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public SceneSelfieConfirmedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, indices 0 to 6, from the root's view tags and the
        // ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SceneSelfieConfirmedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable registration slots: slot 0 for uiModel.profilePhotoUri and
        // slot 1 for uiModel.loading, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ralvivel.consumer.views.button.PrimaryButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ralvivel.consumer.views.button.SecondaryButton) bindings[4];
        this.mboundView4.setTag(null);
        this.profileImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after the field initializer set mDirtyFlags to all ones and narrows it to the
        // full-refresh bit, so the first pass sets every view and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask executeBindings tests includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x4, until the next
            // executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: handler, 11: uiModel
        if (3 == variableId) {
            setHandler((com.ralvivel.customer.selfie.SelfieAndDocumentActivity.Handler) variable);
        }
        else if (11 == variableId) {
            setUiModel((com.ralvivel.customer.selfie.SelfieFlow.UiModel) variable);
        }
        else {
            // Returning false tells the caller this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ralvivel.customer.selfie.SelfieAndDocumentActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit triggers no view update by itself, because the click callbacks read
            // mHandler when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.ralvivel.customer.selfie.SelfieFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding under the uiModel property id before scheduling the
        // rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each cast
        // matches the observable registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelProfilePhotoUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeUiModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelProfilePhotoUri(androidx.databinding.ObservableField<android.net.Uri> UiModelProfilePhotoUri, int fieldId) {
        // Field id 0 is how an observable reports a change of its whole value; returning true asks
        // the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelLoading(androidx.databinding.ObservableBoolean UiModelLoading, int fieldId) {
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
            // Copying and zeroing the mask in one locked step means bits set by later changes wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvivel.customer.selfie.SelfieAndDocumentActivity.Handler handler = mHandler;
        boolean uiModelLoadingGet = false;

        int uiModelLoadingViewVISIBLEViewGONE = 0;
        android.net.Uri uiModelProfilePhotoUriGet = null;
        com.ralvivel.customer.selfie.SelfieFlow.UiModel uiModel = mUiModel;
        androidx.databinding.ObservableBoolean uiModelLoading = null;
        androidx.databinding.ObservableField<android.net.Uri> uiModelProfilePhotoUri = null;

        // 0x1b covers the photo, loading, model and full-refresh bits; a handler-only change (0x4)
        // skips every model read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Photo branch, mask 0x19: runs on a photo change, a new model or a full refresh; a
            // null model or field leaves the Uri null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.profilePhotoUri
                        uiModelProfilePhotoUri = uiModel.getProfilePhotoUri();
                    }
                    // Points slot 0 at the current model's photo field, so a replaced model stops
                    // reporting through its old field; null drops the registration.
                    updateRegistration(0, uiModelProfilePhotoUri);


                    if (uiModelProfilePhotoUri != null) {
                        // read uiModel.profilePhotoUri.get()
                        uiModelProfilePhotoUriGet = uiModelProfilePhotoUri.get();
                    }
            }
            // Loading branch, mask 0x1a. Example: setting loading to true gives mask 0x2, so this
            // branch yields View.VISIBLE while the photo branch is skipped (0x19 & 0x2 = 0).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (uiModel != null) {
                        // read uiModel.loading
                        uiModelLoading = uiModel.getLoading();
                    }
                    updateRegistration(1, uiModelLoading);


                    // A null model or loading field leaves the value false, which hides the
                    // indicator with GONE.
                    if (uiModelLoading != null) {
                        // read uiModel.loading.get()
                        uiModelLoadingGet = uiModelLoading.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(uiModelLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read uiModel.loading.get() ? View.VISIBLE : View.GONE
                    uiModelLoadingViewVISIBLEViewGONE = ((uiModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(uiModelLoadingViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh; later handler changes need no
        // reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when the model or its photo field is null.
            com.ralvivel.consumer.legacy.BindingAdapterUtilsKt.setImageUri(this.profileImageView, uiModelProfilePhotoUriGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.ralvivel.customer.selfie.SelfieAndDocumentActivity.Handler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // With no handler set, the click does nothing.
                    handler.sendPhoto();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.ralvivel.customer.selfie.SelfieAndDocumentActivity.Handler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.takeAnotherPhoto();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.profilePhotoUri
        flag 1 (0x2L): uiModel.loading
        flag 2 (0x4L): handler
        flag 3 (0x8L): uiModel
        flag 4 (0x10L): null
        flag 5 (0x20L): uiModel.loading.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): uiModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
