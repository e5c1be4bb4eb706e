/*
 * Inflates the contact_bottom_sheet_dialog_recurring_item layout, whose root is a LinearLayout,
 * and binds its three TextViews by id to public final fields. Both inflate overloads end in bind.
 * bind checks the ids in order and throws, naming the first one it cannot find, rather than
 * returning a partial binding.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.contacts.R;

public final class ContactBottomSheetDialogRecurringItemBinding implements ViewBinding {
    /**
     * Returned by getRoot with its LinearLayout type; bind casts the root to LinearLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView topUpRecurringStatus;

    @NonNull
    public final TextView tvRecurringDescription;

    @NonNull
    public final TextView tvRecurringName;

    /**
     * Called only by bind once all three views exist, so none of the fields is ever null.
     */
    private ContactBottomSheetDialogRecurringItemBinding(@NonNull LinearLayout rootView,
                                                         @NonNull TextView topUpRecurringStatus,
                                                         @NonNull TextView tvRecurringDescription,
                                                         @NonNull TextView tvRecurringName) {
        this.rootView = rootView;
        this.topUpRecurringStatus = topUpRecurringStatus;
        this.tvRecurringDescription = tvRecurringDescription;
        this.tvRecurringName = tvRecurringName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactBottomSheetDialogRecurringItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ContactBottomSheetDialogRecurringItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the root itself instead of parent, which bind needs;
        // parent still sets the root's layout params, and attaching is done by hand afterward.
        View root = inflater.inflate(R.layout.contact_bottom_sheet_dialog_recurring_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactBottomSheetDialogRecurringItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id in 'id'.
        int id;
        // 'id' is assigned before each lookup and so names the failure after a break. If
        // top_up_recurring_status and tvRecurringDescription are found but tvRecurringName is not,
        // id holds R.id.tvRecurringName when the block is left.
        missingId: {
            id = R.id.top_up_recurring_status;
            TextView topUpRecurringStatus = ViewBindings.findChildViewById(rootView, id);
            if (topUpRecurringStatus == null) {
                break missingId;
            }

            id = R.id.tvRecurringDescription;
            TextView tvRecurringDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvRecurringDescription == null) {
                break missingId;
            }

            id = R.id.tvRecurringName;
            TextView tvRecurringName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecurringName == null) {
                break missingId;
            }

            // This cast runs only after all three lookups succeed; any other root type throws
            // ClassCastException here.
            return new ContactBottomSheetDialogRecurringItemBinding((LinearLayout) rootView, topUpRecurringStatus,
                    tvRecurringDescription, tvRecurringName);
        }
        // Converts the failing id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
