/*
 * Holds the three TextViews of the item_amount_campaign layout under a ConstraintLayout root.
 * Either inflate overload inflates the layout and hands the view to bind. bind looks up each
 * required child in a fixed order and throws an error naming the first one that is absent. The
 * object keeps only these references and has no other state.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.R;

public final class ItemAmountCampaignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView campaignMinimalAmountTitle;

    @NonNull
    public final TextView descr;

    @NonNull
    public final TextView discount;

    private ItemAmountCampaignBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView campaignMinimalAmountTitle, @NonNull TextView descr,
                                      @NonNull TextView discount) {
        this.rootView = rootView;
        this.campaignMinimalAmountTitle = campaignMinimalAmountTitle;
        this.descr = descr;
        this.discount = discount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAmountCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAmountCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a given parent supply layout params without
        // adding the view; attaching is left to the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_amount_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAmountCampaignBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks straight to the shared error path below. Because id is set before
        // each lookup, it still holds the id that was not found when the break happens.
        missingId:
        {
            id = R.id.campaign_minimal_amount_title;
            TextView campaignMinimalAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (campaignMinimalAmountTitle == null) {
                break missingId;
            }

            id = R.id.descr;
            TextView descr = ViewBindings.findChildViewById(rootView, id);
            if (descr == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemAmountCampaignBinding((ConstraintLayout) rootView, campaignMinimalAmountTitle,
                    descr, discount);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if descr
        // is absent, the title lookup passes, id is left at R.id.descr, and the message names
        // descr; discount is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
