/*
 * Binds the language-choice list item, a MaterialCardView holding a flag TextView and a title
 * TextView. bind checks the two children in that order and throws as soon as one is absent. Both
 * inflate overloads end in bind, so every binding has both fields non-null.
 */
package com.ralvivel.consumer.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.services.R;

public final class ItemServiceLanguageChooseBinding implements ViewBinding {
    public final TextView changeCountryFlag;
    private final MaterialCardView rootView;
    public final TextView title;

    private ItemServiceLanguageChooseBinding(MaterialCardView rootView, TextView changeCountryFlag, TextView title) {
        this.rootView = rootView;
        this.changeCountryFlag = changeCountryFlag;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static ItemServiceLanguageChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemServiceLanguageChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so the parent's layout params still apply, and it is added
        // to the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_service_language_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemServiceLanguageChooseBinding bind(View rootView) {
        // id tracks the lookup in progress. If changeCountryFlag is found but title is not, id
        // equals R.id.title, and the error message names that view.
        int id = R.id.changeCountryFlag;
        TextView changeCountryFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (changeCountryFlag != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // Casting to MaterialCardView means bind only accepts a root of that type.
                return new ItemServiceLanguageChooseBinding((MaterialCardView) rootView, changeCountryFlag, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
