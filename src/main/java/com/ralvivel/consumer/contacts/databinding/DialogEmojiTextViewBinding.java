/*
 * Inflates the dialog_emoji_text_view layout and binds its single EmojiTextView, with id message,
 * under a FrameLayout root. inflate passes the new root to bind, which returns the binding or
 * throws when that view is absent.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.contacts.R;

public final class DialogEmojiTextViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * EmojiTextView comes from androidx.emoji; the layout's view with id message must be of this
     * type for the binding to work.
     */
    @NonNull
    public final EmojiTextView message;

    private DialogEmojiTextViewBinding(@NonNull FrameLayout rootView, @NonNull EmojiTextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEmojiTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called.
     */
    @NonNull
    public static DialogEmojiTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater is told not to attach, so it returns the root itself for bind to cast;
        // parent only supplies layout params, and attaching is done by hand afterward.
        View root = inflater.inflate(R.layout.dialog_emoji_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEmojiTextViewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id in 'id'.
        int id;
        // The only possible failure here is the message lookup, so a break always leaves id equal
        // to R.id.message.
        missingId: {
            id = R.id.message;
            EmojiTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after message is found; any other root type
            // throws ClassCastException.
            return new DialogEmojiTextViewBinding((FrameLayout) rootView, message);
        }
        // Resolves R.id.message to its package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
