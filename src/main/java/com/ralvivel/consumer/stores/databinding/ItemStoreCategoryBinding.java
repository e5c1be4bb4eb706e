/*
 * Binds the item_store_category layout, a LinearLayout root holding an ImageView and a TextView.
 * The inflate overloads inflate the layout and pass it to bind. bind finds both children and
 * throws with the resource name of the first one missing.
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

public final class ItemStoreCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvTitle;

    private ItemStoreCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so a given parent only supplies layout params; the following step
        // adds it only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_store_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Each miss breaks here to the error path, with id left at the id that was not found.
        missingId:
        {
            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            // Looked up after ivCheck, so if both are missing the error names only ivCheck.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both children exist; a root of any type other than LinearLayout throws
            // ClassCastException at this cast.
            return new ItemStoreCategoryBinding((LinearLayout) rootView, ivCheck, tvTitle);
        }
        // getResourceName maps the failing id, R.id.ivCheck or R.id.tvTitle, to its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
