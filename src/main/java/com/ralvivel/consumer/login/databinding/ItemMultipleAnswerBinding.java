/*
 * Wraps the item_multiple_answer layout, whose root must be a ConstraintLayout holding a TextView
 * with id text1. inflate builds the tree and bind checks for that child, throwing
 * NullPointerException with the resource name when it is absent.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.login.R;

/**
 * Created only through bind; holds the root and its single text view.
 */
public final class ItemMultipleAnswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text1;

    private ItemMultipleAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultipleAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultipleAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params while the returned root stays the
        // layout's own root. Attaching happens separately below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_multiple_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultipleAnswerBinding bind(@NonNull View rootView) {
        // The lookup records its id so a missing view can be reported by name below.
        int id;
        missingId: {
            // id is assigned before the lookup so that, after the break, it names the view that
            // was not found.
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // The root is cast only after text1 is found, so a missing text1 is reported before a
            // wrong root type could raise ClassCastException.
            return new ItemMultipleAnswerBinding((ConstraintLayout) rootView, text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
