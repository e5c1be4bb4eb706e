/*
 * Wires the confirmation layout's two buttons to a ChangePhoneActivity.Handler. The click
 * listeners are created once in the constructor and attached during the first binding pass, which
 * is scheduled by the constructor's invalidateAll call. Each click is routed by its source id to
 * sendEmail or openSelfieWithId on whatever handler is set at that moment. The UiModel is stored
 * but drives no view, and no observable field is registered.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.login.generated.callback.OnClickListener;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow;

/**
 * An implementation of SceneChangePhoneConfirmedBinding
 * that is used to set up the final change phone confirmation UI
 *
 * @see ChangePhoneFlow.UiModel
 * @see ChangePhoneActivity.Handler
 */
public class SceneChangePhoneConfirmedBindingImpl extends SceneChangePhoneConfirmedBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Source id 2; attached to the secondary button and routed to openSelfieWithId.
     */
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Source id 1; attached to the sendEmail button and routed to sendEmail.
     */
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.ralvivel.consumer.views.button.SecondaryButton mboundView2;
    /**
     * Bit 0x1 marks a handler change and bit 0x4 a full invalidation. The field starts at -1 until
     * the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selfie_request_review_title, 3);
        sViewsWithIds.put(R.id.selfie_request_review_description, 4);
        sViewsWithIds.put(R.id.profileImageView, 5);
    }

    public SceneChangePhoneConfirmedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root scroll view, sendEmail at 1, the secondary button at 2 and the
        // three views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SceneChangePhoneConfirmedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding registers no observables.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.ralvivel.consumer.views.button.PrimaryButton) bindings[1]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ralvivel.consumer.views.button.SecondaryButton) bindings[2];
        this.mboundView2.setTag(null);
        this.sendEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 2);
        mCallback15 = new OnClickListener(this, 1);
        // Runs last so both listeners exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            // Bit 0x1 is never tested in executeBindings, since clicks read mHandler at click
            // time; the rebind just clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7012352);
        super.requestRebind();
    }

    @Override
    public void setUiModel(@Nullable com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel UiModel) {
        // Sets no dirty bit and requests no rebind, because no view here reads the model.
        this.mUiModel = UiModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler handler = mHandler;
        // Listeners are attached only on a full invalidation. They need no later refresh because
        // each one looks up the handler when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback16);
            this.sendEmail.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener, and an unknown id does nothing. A null
        // handler also turns the click into a no-op.
        switch (sourceId) {
            case 1: {
                com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler handler = mHandler;
                if (handler != null) {
                    handler.sendEmail();
                }
                break;
            }
            case 2: {
                com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler handler = mHandler;
                if (handler != null) {
                    handler.openSelfieWithId();
                }
                break;
            }
        }
    }

}
