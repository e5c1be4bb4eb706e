/*
 * Declares the data-binding base for fragment_change_email: three views exposed as fields and a
 * bindable ProfileFlow.UiModel variable, with setUiModel left to the concrete subclass. Every
 * inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with this
 * layout id. It uses DataBindingUtil's default component when none is given and casts the result
 * to this type.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.customer.profile.ProfileFlow;

public abstract class FragmentChangeEmailBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView amountLinearLayout;

    @NonNull
    public final TextInputEditText editTempMail;

    @NonNull
    public final LinearLayout linearName;

    /**
     * Holds the last model passed to setUiModel. getUiModel returns it unchanged and gives null
     * before any model has been set.
     */
    @Bindable
    protected ProfileFlow.UiModel mUiModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to
     * for changes.
     */
    protected FragmentChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView amountLinearLayout, TextInputEditText editTempMail,
            LinearLayout linearName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLinearLayout = amountLinearLayout;
        this.editTempMail = editTempMail;
        this.linearName = linearName;
    }

    public abstract void setUiModel(@Nullable ProfileFlow.UiModel uiModel);

    @Nullable
    public ProfileFlow.UiModel getUiModel() {
        return mUiModel;
    }

    @NonNull
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads supply the default component and then delegate to the
        // overloads that take an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChangeEmailBinding>inflateInternal(inflater, R.layout.fragment_change_email, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attach set to false, the inflated root is never attached.
        return ViewDataBinding.<FragmentChangeEmailBinding>inflateInternal(inflater, R.layout.fragment_change_email, null, false, component);
    }

    public static FragmentChangeEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangeEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result, which holds only when the view was inflated from
        // fragment_change_email.
        return (FragmentChangeEmailBinding)bind(component, view, R.layout.fragment_change_email);
    }
}
