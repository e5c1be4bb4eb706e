/*
 * Inflates the dialog_amount_input layout and binds its one required view, a TextInputEditText
 * with id editText, under a FrameLayout root. inflate delegates to bind, which either returns the
 * binding or throws naming the missing id.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.contacts.R;

public final class DialogAmountInputBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout's top element must be one; getRoot returns
     * it with that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextInputEditText editText;

    private DialogAmountInputBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Not attaching here keeps the returned view the layout root rather than parent;
        // attaching, when asked for, follows by hand.
        View root = inflater.inflate(R.layout.dialog_amount_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAmountInputBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id in 'id'.
        int id;
        // With only one lookup, a break always leaves id equal to R.id.editText.
        missingId: {
            id = R.id.editText;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after editText is found; a root of another type
            // throws ClassCastException.
            return new DialogAmountInputBinding((FrameLayout) rootView, editText);
        }
        // Gives the full package:id/entry name of editText, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
