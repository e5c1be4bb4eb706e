/*
 * Binds the item_classic_campaign layout, keeping its ConstraintLayout root and three TextViews: a
 * title, descr and discount. The inflate overloads only inflate and then defer to bind. bind
 * resolves the children in order and stops at the first one it cannot find, raising a
 * NullPointerException that carries that view's resource name.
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

public final class ItemClassicCampaignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView campaignClassicTitle;

    @NonNull
    public final TextView descr;

    @NonNull
    public final TextView discount;

    private ItemClassicCampaignBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView campaignClassicTitle, @NonNull TextView descr,
                                       @NonNull TextView discount) {
        this.rootView = rootView;
        this.campaignClassicTitle = campaignClassicTitle;
        this.descr = descr;
        this.discount = discount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassicCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassicCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that parent, when given, only provides layout params. The
        // view is added by hand below, so attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_classic_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassicCampaignBinding bind(@NonNull View rootView) {
        int id;
        // Each check below breaks out of this block on a miss, so the code after the block runs
        // only for a missing view. id always holds the last id tried.
        missingId:
        {
            id = R.id.campaign_classic_title;
            TextView campaignClassicTitle = ViewBindings.findChildViewById(rootView, id);
            if (campaignClassicTitle == null) {
                break missingId;
            }

            id = R.id.descr;
            TextView descr = ViewBindings.findChildViewById(rootView, id);
            if (descr == null) {
                break missingId;
            }

            // Looked up last, so discount is named only when the title and descr were both found.
            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            // All lookups passed; the root must be a ConstraintLayout or the cast throws
            // ClassCastException.
            return new ItemClassicCampaignBinding((ConstraintLayout) rootView, campaignClassicTitle,
                    descr, discount);
        }
        // Converts the failing id to its resource name, such as the entry for
        // campaign_classic_title when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
