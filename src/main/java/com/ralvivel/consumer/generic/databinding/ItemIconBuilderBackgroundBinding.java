/*
 * Binds one background item of the icon builder: a FrameLayout that holds an emoji text view.
 * inflate builds the view and calls bind, which checks for the single required child and returns
 * the binding. getRoot returns the FrameLayout, which also serves as emojiTextViewContainer.
 */
package com.ralvivel.consumer.generic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.generic.R;

public final class ItemIconBuilderBackgroundBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmojiAppCompatTextView emojiTextView;

    /**
     * Not a separate view: bind passes the root frame for both this field and rootView.
     */
    @NonNull
    public final FrameLayout emojiTextViewContainer;

    private ItemIconBuilderBackgroundBinding(@NonNull FrameLayout rootView,
                                             @NonNull EmojiAppCompatTextView emojiTextView,
                                             @NonNull FrameLayout emojiTextViewContainer) {
        this.rootView = rootView;
        this.emojiTextView = emojiTextView;
        this.emojiTextViewContainer = emojiTextViewContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconBuilderBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // With no container, the item is inflated without parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconBuilderBackgroundBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent only supplies layout params here; attachment, when requested, happens through
        // addView before bind.
        View view = inflater.inflate(R.layout.item_icon_builder_background, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemIconBuilderBackgroundBinding bind(@NonNull View view) {
        int id = R.id.emojiTextView;
        EmojiAppCompatTextView emojiTextViewView = ViewBindings.findChildViewById(view, id);
        // With one required child, the check is a single early throw, and the message names
        // emojiTextView's resource.
        if (emojiTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root is cast, so the item layout must have a FrameLayout at its top level.
        FrameLayout frameLayout = (FrameLayout)view;
        return new ItemIconBuilderBackgroundBinding(frameLayout, emojiTextViewView, frameLayout);
    }
}
