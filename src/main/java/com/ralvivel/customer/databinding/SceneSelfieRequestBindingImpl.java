/*
 * Implements the selfie-request binding with a four-bit dirty mask. Setters and the description
 * field's change callback set bits, and requestRebind schedules executeBindings. executeBindings
 * clears the mask, reads the model's Spanned description when its bits are set and writes it to
 * the first text view. The second text view and the primary button send clicks through
 * _internalCallbackOnClick to the handler's readMe and takePhoto. Every read and write of
 * mDirtyFlags outside its initializer holds this object's lock.
 */
package com.ralvivel.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.customer.R;
import com.ralvivel.consumer.login.generated.callback.OnClickListener;

public class SceneSelfieRequestBindingImpl extends SceneSelfieRequestBinding implements OnClickListener.Listener {

    /**
     * Only the title has an id-based slot, 4; slots 0 to 3 hold the tagged views captured in the
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selfie_request_title, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.ralvivel.consumer.views.button.PrimaryButton mboundView3;
    // listeners
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;

    public SceneSelfieRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, filled from view tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SceneSelfieRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for uiModel.requestSelfieDescription.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ralvivel.consumer.views.button.PrimaryButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, included in every mask executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // 3: handler, 11: uiModel
        if (3 == variableId) {
            setHandler((com.ralvivel.customer.selfie.SelfieAndDocumentActivity.Handler) variable);
        }
        else if (11 == variableId) {
            setUiModel((com.ralvivel.customer.selfie.SelfieFlow.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ralvivel.customer.selfie.SelfieAndDocumentActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is in no mask executeBindings tests, since clicks read mHandler when they
            // happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.ralvivel.customer.selfie.SelfieFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xd, so a new model reloads the description and re-registers
            // its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings to the model's description field, which
                // makes this cast match.
                return onChangeUiModelRequestSelfieDescription((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelRequestSelfieDescription(androidx.databinding.ObservableField<android.text.Spanned> UiModelRequestSelfieDescription, int fieldId) {
        // Field id 0 signals that the field's whole value changed; bit 0x1 then makes the next
        // pass reread and set the text.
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
            // Locked copy-and-clear: changes after this point set bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvivel.customer.selfie.SelfieAndDocumentActivity.Handler handler = mHandler;
        com.ralvivel.customer.selfie.SelfieFlow.UiModel uiModel = mUiModel;
        android.text.Spanned uiModelRequestSelfieDescriptionGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> uiModelRequestSelfieDescription = null;

        // 0xd is 0x8 | 0x4 | 0x1. Example: setting the description field gives mask 0x1, so the
        // text update runs but the listener branch (0x8) does not.
        if ((dirtyFlags & 0xdL) != 0) {


                if (uiModel != null) {
                    // read uiModel.requestSelfieDescription
                    uiModelRequestSelfieDescription = uiModel.getRequestSelfieDescription();
                }
                // Points slot 0 at the current model's field, or drops the registration when the
                // model or field is null.
                updateRegistration(0, uiModelRequestSelfieDescription);


                if (uiModelRequestSelfieDescription != null) {
                    // read uiModel.requestSelfieDescription.get()
                    uiModelRequestSelfieDescriptionGet = uiModelRequestSelfieDescription.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or field passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, uiModelRequestSelfieDescriptionGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh; the listeners look up the handler on each click.
            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback7, 2 from mCallback8.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.ralvivel.customer.selfie.SelfieAndDocumentActivity.Handler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.readMe();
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




                    handler.takePhoto();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.requestSelfieDescription
        flag 1 (0x2L): handler
        flag 2 (0x4L): uiModel
        flag 3 (0x8L): null
    flag mapping end*/
}
