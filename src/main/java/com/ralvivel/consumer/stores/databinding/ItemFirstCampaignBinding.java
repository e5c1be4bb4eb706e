/*
 * Binds the item_first_campaign layout, keeping its ConstraintLayout root and four TextViews, one
 * of them for the already-used state. The inflate overloads inflate and then call bind. bind
 * checks the four children in a fixed order and fails at the first one missing. The binding only
 * holds references, so callers set texts and visibility on these fields directly.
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

public final class ItemFirstCampaignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView campaignFirstPurchaseAlreadyUsed;

    @NonNull
    public final TextView campaignFirstPurchaseTitle;

    @NonNull
    public final TextView descr;

    @NonNull
    public final TextView discount;

    private ItemFirstCampaignBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView campaignFirstPurchaseAlreadyUsed,
                                     @NonNull TextView campaignFirstPurchaseTitle, @NonNull TextView descr,
                                     @NonNull TextView discount) {
        this.rootView = rootView;
        this.campaignFirstPurchaseAlreadyUsed = campaignFirstPurchaseAlreadyUsed;
        this.campaignFirstPurchaseTitle = campaignFirstPurchaseTitle;
        this.descr = descr;
        this.discount = discount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFirstCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFirstCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so a given parent only supplies layout params; attaching is done
        // just after and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_first_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFirstCampaignBinding bind(@NonNull View rootView) {
        int id;
        // On a miss, control leaves this block through the break, skipping the constructor, and
        // reaches the error path with id still set to the failing lookup.
        missingId:
        {
            id = R.id.campaign_first_purchase_already_used;
            TextView campaignFirstPurchaseAlreadyUsed = ViewBindings.findChildViewById(rootView, id);
            if (campaignFirstPurchaseAlreadyUsed == null) {
                break missingId;
            }

            // For example, if this title is absent, the already-used lookup has passed and id now
            // equals R.id.campaign_first_purchase_title. The break then reports that name, and
            // descr and discount are never looked up.
            id = R.id.campaign_first_purchase_title;
            TextView campaignFirstPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (campaignFirstPurchaseTitle == null) {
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

            // Only reached once all four children were found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemFirstCampaignBinding((ConstraintLayout) rootView, campaignFirstPurchaseAlreadyUsed,
                    campaignFirstPurchaseTitle, descr, discount);
        }
        // getResourceName maps the numeric id to its full resource name so the exception names the
        // view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
