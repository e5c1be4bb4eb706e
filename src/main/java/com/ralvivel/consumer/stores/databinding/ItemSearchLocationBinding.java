/*
 * Binds the item_search_location layout, a LinearLayout root with a title and a subtitle TextView.
 * Both inflate overloads end in bind. bind looks up the two children and throws with the resource
 * name of the first one missing.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.R;

public final class ItemSearchLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ItemSearchLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle,
                                      @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached so a given parent only provides layout params; the next step adds the view
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchLocationBinding bind(@NonNull View rootView) {
        int id;
        // A miss breaks to the error path below, where id still names the lookup that failed.
        missingId:
        {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Checked second, so if both views are absent only subtitle is reported.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Both children were found; a root that is not a LinearLayout makes this cast throw
            // ClassCastException.
            return new ItemSearchLocationBinding((LinearLayout) rootView, subtitle, title);
        }
        // getResourceName yields the full resource name of the missing id, such as the title entry
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
