/*
 * Binds the icon-builder dialog layout, exposing a text view for the result and two lists, one for
 * backgrounds and one for emoji. inflate builds the view and passes it to bind, which resolves the
 * three children in turn. bind either returns a filled binding or throws an exception naming the
 * first child it could not find. getRoot returns the top LinearLayout as the dialog content.
 */
package com.ralvivel.consumer.generic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.generic.R;

public final class FragmentIconBuilderDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmojiAppCompatTextView iconResult;

    @NonNull
    public final RecyclerView recyclerViewBackground;

    @NonNull
    public final RecyclerView recyclerViewEmoji;

    private FragmentIconBuilderDialogBinding(@NonNull LinearLayout rootView,
                                             @NonNull EmojiAppCompatTextView iconResult,
                                             @NonNull RecyclerView recyclerViewBackground,
                                             @NonNull RecyclerView recyclerViewEmoji) {
        this.rootView = rootView;
        this.iconResult = iconResult;
        this.recyclerViewBackground = recyclerViewBackground;
        this.recyclerViewEmoji = recyclerViewEmoji;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIconBuilderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no container: the view is inflated without a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIconBuilderDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // With a non-null parent, the inflater uses it only to build layout params, because
        // attachment happens through addView before binding.
        View view = inflater.inflate(R.layout.fragment_icon_builder_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentIconBuilderDialogBinding bind(@NonNull View view) {
        // Lookups nest in the order iconResult, recyclerViewBackground, recyclerViewEmoji. The
        // first miss ends the chain with id still holding that view's value, so the message names
        // that view and not a later one.
        int id = R.id.iconResult;
        EmojiAppCompatTextView iconResultView = ViewBindings.findChildViewById(view, id);
        if (iconResultView != null) {
            id = R.id.recyclerViewBackground;
            RecyclerView recyclerViewBackgroundView = ViewBindings.findChildViewById(view, id);
            if (recyclerViewBackgroundView != null) {
                id = R.id.recyclerViewEmoji;
                RecyclerView recyclerViewEmojiView = ViewBindings.findChildViewById(view, id);
                if (recyclerViewEmojiView != null) {
                    // The root view is cast, not looked up, so the layout must have a LinearLayout
                    // at its top level or the cast throws ClassCastException.
                    return new FragmentIconBuilderDialogBinding((LinearLayout)view, iconResultView, recyclerViewBackgroundView, recyclerViewEmojiView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
