/*
 * Binds the item_contact_phone layout. The LinearLayout root is also exposed as container, next to
 * an ImageView and a TextView found beneath it. Both inflate overloads end in bind, which throws
 * an exception naming the first child it cannot find.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.R;

public final class ItemContactPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView value;

    private ItemContactPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                    @NonNull ImageView image, @NonNull TextView value) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that a given parent only supplies layout params. It is
        // added only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_contact_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // container is the root itself, not a looked-up child, so it needs no id and can never
            // be reported missing. A root that is not a LinearLayout fails with ClassCastException
            // here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.value;
            // Checked after image, so if both are absent only image is named in the error.
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new ItemContactPhoneBinding((LinearLayout) rootView, container, image, value);
        }
        // id holds whichever lookup failed, R.id.image or R.id.value, and getResourceName makes it
        // readable for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
