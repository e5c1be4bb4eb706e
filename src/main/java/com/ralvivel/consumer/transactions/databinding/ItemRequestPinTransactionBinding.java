/*
 * Wraps the item_request_pin_transaction layout, holding its LinearLayout root, a PrimaryButton
 * under R.id.checkpin_transaction_button and a TextView under R.id.checkpin_transaction_title.
 * Callers either inflate the layout, which forwards the root to bind, or call bind on an existing
 * view. Either way the binding is built only when both children are present; otherwise a
 * NullPointerException names the missing id.
 */
package com.ralvivel.consumer.transactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.transactions.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemRequestPinTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PrimaryButton checkpinTransactionButton;
    @NonNull
    public final TextView checkpinTransactionTitle;

    private ItemRequestPinTransactionBinding(
            @NonNull LinearLayout rootView,
            @NonNull PrimaryButton checkpinTransactionButton,
            @NonNull TextView checkpinTransactionTitle
    ) {
        this.rootView = rootView;
        this.checkpinTransactionButton = checkpinTransactionButton;
        this.checkpinTransactionTitle = checkpinTransactionTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attachment; the root then gets no layout params
     * from a container.
     */
    @NonNull
    public static ItemRequestPinTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRequestPinTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_request_pin_transaction, parent, false);
        // Attachment is done here rather than by inflate, so bind always receives the layout root;
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRequestPinTransactionBinding bind(@NonNull View rootView) {
        // The button is checked before the title, so if both are missing the message names
        // checkpin_transaction_button.
        int id;
        id = R.id.checkpin_transaction_button;
        PrimaryButton checkpinTransactionButton = ViewBindings.findChildViewById(rootView, id);
        if (checkpinTransactionButton != null) {
            id = R.id.checkpin_transaction_title;
            TextView checkpinTransactionTitle = ViewBindings.findChildViewById(rootView, id);
            if (checkpinTransactionTitle != null) {
                return new ItemRequestPinTransactionBinding((LinearLayout) rootView, checkpinTransactionButton, checkpinTransactionTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
