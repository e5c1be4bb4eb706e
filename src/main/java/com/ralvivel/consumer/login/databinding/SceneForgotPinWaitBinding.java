/*
 * Exposes the forgot-PIN waiting layout's single imageAnimation view, plus static factories that
 * inflate R.layout.scene_forgot_pin_wait or bind it to an existing view. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads,
 * which call inflateInternal or bind with that layout id. It declares no variables, so a binding
 * of this type only gives access to the view.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvivel.consumer.login.R;

public abstract class SceneForgotPinWaitBinding extends androidx.databinding.ViewDataBinding {
    // fields
    @NonNull
    public final android.widget.ImageView imageAnimation;

    /**
     * Stores the view resolved by the subclass; _localFieldCount is passed to the base class
     * unchanged.
     */
    protected SceneForgotPinWaitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageAnimation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAnimation = imageAnimation;
    }

    @NonNull
    public static SceneForgotPinWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneForgotPinWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SceneForgotPinWaitBinding>inflateInternal(inflater, R.layout.scene_forgot_pin_wait, root, attachToRoot, component);
    }

    @NonNull
    public static SceneForgotPinWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneForgotPinWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root is not attached to any container.
        return androidx.databinding.ViewDataBinding.<SceneForgotPinWaitBinding>inflateInternal(inflater, R.layout.scene_forgot_pin_wait, null, false, component);
    }

    @NonNull
    public static SceneForgotPinWaitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SceneForgotPinWaitBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated view and casts the result to this type.
        return (SceneForgotPinWaitBinding)bind(component, view, R.layout.scene_forgot_pin_wait);
    }

}
