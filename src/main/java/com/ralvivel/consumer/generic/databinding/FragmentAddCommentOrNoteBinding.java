/*
 * Wraps the add-comment-or-note layout so callers reach its input field, note text and root
 * container through typed fields instead of repeated lookups. Either inflate overload inflates the
 * layout and hands the view to bind, which resolves the children once. getRoot then returns the
 * top-level LinearLayout.
 */
package com.ralvivel.consumer.generic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.generic.R;

public final class FragmentAddCommentOrNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText inputEditText;

    /**
     * This is not a separate child: bind passes the root layout for both this field and rootView,
     * so the two point to the same object.
     */
    @NonNull
    public final LinearLayout linearName;

    @NonNull
    public final TextView payLeaveNote;

    private FragmentAddCommentOrNoteBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextInputEditText inputEditText,
                                            @NonNull LinearLayout linearName,
                                            @NonNull TextView payLeaveNote) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.linearName = linearName;
        this.payLeaveNote = payLeaveNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddCommentOrNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so the new view gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddCommentOrNoteBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root view, while false
        // leaves attaching to the explicit addView below, so the view is in place before bind
        // runs.
        View view = inflater.inflate(R.layout.fragment_add_comment_or_note, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentAddCommentOrNoteBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that when a lookup fails, the exception below
        // names that view; for example, a layout without pay_leave_note gives a message with that
        // resource name.
        int id = R.id.inputEditText;
        TextInputEditText inputEditTextView = ViewBindings.findChildViewById(view, id);
        if (inputEditTextView != null) {
            // The root is cast rather than searched for, so bind expects a LinearLayout at the top
            // of the layout; otherwise the cast throws ClassCastException.
            LinearLayout linearLayout = (LinearLayout)view;
            id = R.id.pay_leave_note;
            TextView payLeaveNoteView = ViewBindings.findChildViewById(view, id);
            if (payLeaveNoteView != null) {
                return new FragmentAddCommentOrNoteBinding(linearLayout, inputEditTextView,
                    linearLayout, payLeaveNoteView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
