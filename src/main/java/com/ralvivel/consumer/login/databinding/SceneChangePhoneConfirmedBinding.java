/*
 * Declares typed references to the views of the phone-change confirmation layout, its two
 * variables, and static factories that inflate R.layout.scene_change_phone_confirmed or bind an
 * existing view to it. Subclasses supply setUiModel and setHandler and decide how variable changes
 * reach the views; the getters here only return the protected fields those setters fill. Factories
 * without a component argument use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which do the actual inflation or binding.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.ralvivel.consumer.login.R;

public abstract class SceneChangePhoneConfirmedBinding extends androidx.databinding.ViewDataBinding {
    // fields
    @NonNull
    public final android.widget.ImageView profileImageView;
    @NonNull
    public final android.widget.TextView selfieRequestReviewDescription;
    @NonNull
    public final android.widget.TextView selfieRequestReviewTitle;
    @NonNull
    public final com.ralvivel.consumer.views.button.PrimaryButton sendEmail;
    // variables
    @Bindable
    protected com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel mUiModel;
    /**
     * Both variables start null, so the getters return null until a subclass setter stores a
     * value.
     */
    @Bindable
    protected com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler mHandler;

    /**
     * Receives views already resolved and cast by the subclass, so the argument order must match
     * that call. _localFieldCount is passed to the base class unchanged.
     */
    protected SceneChangePhoneConfirmedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView profileImageView
            , android.widget.TextView selfieRequestReviewDescription
            , android.widget.TextView selfieRequestReviewTitle
            , com.ralvivel.consumer.views.button.PrimaryButton sendEmail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImageView = profileImageView;
        this.selfieRequestReviewDescription = selfieRequestReviewDescription;
        this.selfieRequestReviewTitle = selfieRequestReviewTitle;
        this.sendEmail = sendEmail;
    }

    public abstract void setUiModel(@Nullable com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel UiModel);

    @Nullable
    public com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel getUiModel() {
        return mUiModel;
    }

    public abstract void setHandler(@Nullable com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler Handler);

    @Nullable
    public com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler getHandler() {
        return mHandler;
    }

    @NonNull
    public static SceneChangePhoneConfirmedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneChangePhoneConfirmedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SceneChangePhoneConfirmedBinding>inflateInternal(inflater, R.layout.scene_change_phone_confirmed, root, attachToRoot, component);
    }

    @NonNull
    public static SceneChangePhoneConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneChangePhoneConfirmedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root gets no layout parameters from a container and
        // is not attached.
        return androidx.databinding.ViewDataBinding.<SceneChangePhoneConfirmedBinding>inflateInternal(inflater, R.layout.scene_change_phone_confirmed, null, false, component);
    }

    @NonNull
    public static SceneChangePhoneConfirmedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneChangePhoneConfirmedBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that has already been inflated instead of creating one, and casts the
        // result to this type.
        return (SceneChangePhoneConfirmedBinding)bind(component, view, R.layout.scene_change_phone_confirmed);
    }

}
