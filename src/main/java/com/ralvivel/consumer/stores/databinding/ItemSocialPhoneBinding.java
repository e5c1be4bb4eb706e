/*
 * Binds item_social_phone, whose whole layout is a single TertiaryButton used as the root. No
 * child views are looked up, so bind never fails for a missing id.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.stores.R;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class ItemSocialPhoneBinding implements ViewBinding {
    @NonNull
    private final TertiaryButton rootView;

    private ItemSocialPhoneBinding(@NonNull TertiaryButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TertiaryButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSocialPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSocialPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so a given parent only supplies layout params; the view is added on
        // the next step when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_social_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSocialPhoneBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TertiaryButton throws ClassCastException here.
        return new ItemSocialPhoneBinding((TertiaryButton) rootView);
    }
}
