/*
 * Declares the data-binding contract for the scene_change_old_phone layout. It exposes typed
 * fields for the views the layout names by id, including a LinearLayout container. Its bindable
 * UiModel and Handler have the same types as in the new-phone scene. Subclasses implement the
 * abstract setters and store into mUiModel and mHandler, which the getters read back. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with the old-phone
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow;
import com.ralvivel.consumer.views.NavigationItemView;

public abstract class SceneChangeOldPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeNumberOldNumberDescription;

    @NonNull
    public final TextView changeNumberOldNumberTitle;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CircularProgressIndicator loader;

    @NonNull
    public final TextInputEditText phoneNumberEditText;

    @NonNull
    public final NavigationItemView phonePrefix;

    /**
     * Holds the model last passed to setUiModel, possibly null, and is returned as is by
     * getUiModel.
     */
    @Bindable
    protected ChangePhoneFlow.UiModel mUiModel;

    /**
     * Holds the handler last passed to setHandler, possibly null, and is returned as is by
     * getHandler.
     */
    @Bindable
    protected ChangePhoneActivity.Handler mHandler;

    /**
     * _localFieldCount tells the base class how many observable slots a subclass registers. The
     * view arguments come from that subclass's mapped views.
     */
    protected SceneChangeOldPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView changeNumberOldNumberDescription, TextView changeNumberOldNumberTitle,
            LinearLayout container, CircularProgressIndicator loader,
            TextInputEditText phoneNumberEditText, NavigationItemView phonePrefix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeNumberOldNumberDescription = changeNumberOldNumberDescription;
        this.changeNumberOldNumberTitle = changeNumberOldNumberTitle;
        this.container = container;
        this.loader = loader;
        this.phoneNumberEditText = phoneNumberEditText;
        this.phonePrefix = phonePrefix;
    }

    /**
     * Implementations are expected to store the model and request a rebind, so the views reflect
     * it only after pending bindings run.
     */
    public abstract void setUiModel(@Nullable ChangePhoneFlow.UiModel uiModel);

    @Nullable
    public ChangePhoneFlow.UiModel getUiModel() {
        return mUiModel;
    }

    /**
     * The stored handler is read back by getHandler and may be null.
     */
    public abstract void setHandler(@Nullable ChangePhoneActivity.Handler handler);

    @Nullable
    public ChangePhoneActivity.Handler getHandler() {
        return mHandler;
    }

    @NonNull
    public static SceneChangeOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default component from DataBindingUtil, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SceneChangeOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding; with attachToParent true,
        // parent must be non-null to receive the view.
        return ViewDataBinding.<SceneChangeOldPhoneBinding>inflateInternal(inflater, R.layout.scene_change_old_phone, parent, attachToParent, component);
    }

    @NonNull
    public static SceneChangeOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SceneChangeOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached.
        return ViewDataBinding.<SceneChangeOldPhoneBinding>inflateInternal(inflater, R.layout.scene_change_old_phone, null, false, component);
    }

    @NonNull
    public static SceneChangeOldPhoneBinding bind(@NonNull View view) {
        // view must be the root of an inflated scene_change_old_phone layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SceneChangeOldPhoneBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The generic result is cast to this type, so it relies on the layout id matching the one
        // this class is declared for.
        return (SceneChangeOldPhoneBinding)bind(component, view, R.layout.scene_change_old_phone);
    }
}
