/*
 * Holds references to the eight views of the forgot-PIN success layout and offers static factories
 * to inflate it or bind an existing view tree. It declares no variables, so bindings made from it
 * only expose views. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated versions, which call inflateInternal or bind with
 * R.layout.scene_forgot_pin_ok_finish.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvivel.consumer.login.R;

public abstract class SceneForgotPinOkFinishBinding extends androidx.databinding.ViewDataBinding {
    // fields
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.ralvivel.consumer.views.button.SecondaryButton signupPhoneResend;
    @NonNull
    public final com.ralvivel.consumer.views.button.PrimaryButton surveySuccessButton;
    @NonNull
    public final android.widget.TextView surveySuccessMsg;
    @NonNull
    public final android.widget.TextView surveySuccessTitle;
    @NonNull
    public final android.widget.TextView tvRetry;

    /**
     * Only stores views already resolved and cast by the subclass, so the argument order must
     * match that call.
     */
    protected SceneForgotPinOkFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
            , android.widget.ImageView image
            , androidx.core.widget.NestedScrollView scrollView
            , com.ralvivel.consumer.views.button.SecondaryButton signupPhoneResend
            , com.ralvivel.consumer.views.button.PrimaryButton surveySuccessButton
            , android.widget.TextView surveySuccessMsg
            , android.widget.TextView surveySuccessTitle
            , android.widget.TextView tvRetry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.image = image;
        this.scrollView = scrollView;
        this.signupPhoneResend = signupPhoneResend;
        this.surveySuccessButton = surveySuccessButton;
        this.surveySuccessMsg = surveySuccessMsg;
        this.surveySuccessTitle = surveySuccessTitle;
        this.tvRetry = tvRetry;
    }

    @NonNull
    public static SceneForgotPinOkFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneForgotPinOkFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SceneForgotPinOkFinishBinding>inflateInternal(inflater, R.layout.scene_forgot_pin_ok_finish, root, attachToRoot, component);
    }

    @NonNull
    public static SceneForgotPinOkFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneForgotPinOkFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root gets no layout parameters from a container and
        // is not attached.
        return androidx.databinding.ViewDataBinding.<SceneForgotPinOkFinishBinding>inflateInternal(inflater, R.layout.scene_forgot_pin_ok_finish, null, false, component);
    }

    @NonNull
    public static SceneForgotPinOkFinishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneForgotPinOkFinishBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that has already been inflated instead of creating one, and casts the
        // result to this type.
        return (SceneForgotPinOkFinishBinding)bind(component, view, R.layout.scene_forgot_pin_ok_finish);
    }

}
