/*
 * Wraps an inflated item_action layout whose root view is itself a SecondaryButton, and exposes
 * that one button both as the root and as the action field. Both inflate overloads end in bind,
 * and so does passing in an existing view.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.stores.R;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class ItemActionBinding implements ViewBinding {
    @NonNull
    private final SecondaryButton rootView;

    @NonNull
    public final SecondaryButton action;

    private ItemActionBinding(@NonNull SecondaryButton rootView, @NonNull SecondaryButton action) {
        this.rootView = rootView;
        this.action = action;
    }

    @Override
    @NonNull
    public SecondaryButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned button is detached and gets
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so a given parent only supplies layout params. Attaching
        // happens on the next step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root and action are the same object; a root of any other type throws
        // ClassCastException here.
        SecondaryButton action = (SecondaryButton) rootView;
        return new ItemActionBinding((SecondaryButton) rootView, action);
    }
}
