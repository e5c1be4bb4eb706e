/*
 * Binds the empty-state item for other services: a LinearLayout holding a message TextView and a
 * title TextView. inflate creates the tree from item_service_others_empty and hands it to bind.
 * bind checks the message first and then the title, and fails on the first absent one.
 */
package com.ralvivel.consumer.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.services.R;

public final class ItemServiceOthersEmptyBinding implements ViewBinding {
    public final TextView otherServicesEmpty;
    public final TextView otherServicesEmptyTitle;
    private final LinearLayout rootView;

    private ItemServiceOthersEmptyBinding(LinearLayout rootView, TextView otherServicesEmpty, TextView otherServicesEmptyTitle) {
        this.rootView = rootView;
        this.otherServicesEmpty = otherServicesEmpty;
        this.otherServicesEmptyTitle = otherServicesEmptyTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemServiceOthersEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemServiceOthersEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the root get layout params sized for that
        // parent without being added. The addView below does the attaching only if asked.
        View root = inflater.inflate(R.layout.item_service_others_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemServiceOthersEmptyBinding bind(View rootView) {
        // Each lookup reuses id, so the thrown message always names the lookup that returned null.
        // If both views are missing, only other_services_empty is reported, because the chain
        // stops at the first failure.
        int id = R.id.other_services_empty;
        TextView otherServicesEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (otherServicesEmpty != null) {
            id = R.id.other_services_empty_title;
            TextView otherServicesEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (otherServicesEmptyTitle != null) {
                // The root is cast to LinearLayout and will throw ClassCastException for any other
                // root type.
                return new ItemServiceOthersEmptyBinding((LinearLayout) rootView, otherServicesEmpty, otherServicesEmptyTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
