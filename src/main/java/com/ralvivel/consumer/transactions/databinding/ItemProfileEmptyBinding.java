/*
 * Wraps the item_profile_empty layout, giving typed access to its LinearLayout root and two
 * TextViews found under R.id.history_no_transaction and R.id.history_no_transaction_msg. inflate
 * builds the view tree and hands its root to bind. bind looks up both TextViews and, if either is
 * absent, throws NullPointerException naming the first missing id.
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

public final class ItemProfileEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView historyNoTransaction;
    @NonNull
    public final TextView historyNoTransactionMsg;

    /**
     * Both arguments are TextViews, so swapping them would compile yet point each field at the
     * other view.
     */
    private ItemProfileEmptyBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView historyNoTransaction,
            @NonNull TextView historyNoTransactionMsg
    ) {
        this.rootView = rootView;
        this.historyNoTransaction = historyNoTransaction;
        this.historyNoTransactionMsg = historyNoTransactionMsg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileEmptyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here; adding to the parent happens in the next
        // step and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_profile_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileEmptyBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up: if history_no_transaction is found but
        // history_no_transaction_msg is not, the exception names history_no_transaction_msg.
        int id;
        id = R.id.history_no_transaction;
        TextView historyNoTransaction = ViewBindings.findChildViewById(rootView, id);
        if (historyNoTransaction != null) {
            id = R.id.history_no_transaction_msg;
            TextView historyNoTransactionMsg = ViewBindings.findChildViewById(rootView, id);
            if (historyNoTransactionMsg != null) {
                return new ItemProfileEmptyBinding((LinearLayout) rootView, historyNoTransaction, historyNoTransactionMsg);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
