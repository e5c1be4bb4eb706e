/*
 * Binds a section-title list item: a LinearLayout holding one TextView. inflate builds it from
 * item_service_title and bind finds the title by ID, throwing if it is absent. Callers get the
 * title through the public field and the root through getRoot.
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

public final class ItemServiceTitleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;

    private ItemServiceTitleBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemServiceTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemServiceTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is always done separately with addView, so the returned binding wraps this
        // layout's root whether or not it was attached.
        View root = inflater.inflate(R.layout.item_service_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemServiceTitleBinding bind(View rootView) {
        int id = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        // The check runs before the cast, so a missing title is reported by name even when the
        // root is not a LinearLayout.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
        return new ItemServiceTitleBinding((LinearLayout) rootView, title);
    }
}
