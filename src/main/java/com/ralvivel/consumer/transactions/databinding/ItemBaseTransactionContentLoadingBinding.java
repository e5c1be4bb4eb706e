/*
 * Wraps the item_base_transaction_content_loading layout, exposing its LinearLayout root and one
 * ImageView found under R.id.imageAnimation. The inflate overloads create the view tree and pass
 * its root to bind. bind returns a binding when that ImageView exists and otherwise throws
 * NullPointerException carrying the id's resource name.
 */
package com.ralvivel.consumer.transactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.transactions.R;

public final class ItemBaseTransactionContentLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageAnimation;

    private ItemBaseTransactionContentLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAnimation) {
        this.rootView = rootView;
        this.imageAnimation = imageAnimation;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBaseTransactionContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBaseTransactionContentLoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false, so the layout root comes back rather than the parent; when
        // attachToParent is true the caller must pass a non-null parent, which then receives the
        // root through addView.
        View root = inflater.inflate(R.layout.item_base_transaction_content_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBaseTransactionContentLoadingBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.imageAnimation;
        ImageView imageAnimation = ViewBindings.findChildViewById(rootView, id);
        if (imageAnimation != null) {
            // Throws ClassCastException if the view given to bind is not a LinearLayout.
            return new ItemBaseTransactionContentLoadingBinding((LinearLayout) rootView, imageAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
