/*
 * Binds the item_incremental_campaign layout, keeping its LinearLayout root, a CampaignView and
 * two TextViews for the title and description. The inflate overloads produce the view and pass it
 * to bind. bind resolves each child in a fixed order and throws with the resource name of the
 * first one it cannot find. No state is kept beyond these references.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.CampaignView;
import com.ralvivel.consumer.stores.R;

public final class ItemIncrementalCampaignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CampaignView campaign;

    @NonNull
    public final TextView campaignIncrementalDescription;

    @NonNull
    public final TextView campaignIncrementalTitle;

    private ItemIncrementalCampaignBinding(@NonNull LinearLayout rootView,
                                           @NonNull CampaignView campaign,
                                           @NonNull TextView campaignIncrementalDescription,
                                           @NonNull TextView campaignIncrementalTitle) {
        this.rootView = rootView;
        this.campaign = campaign;
        this.campaignIncrementalDescription = campaignIncrementalDescription;
        this.campaignIncrementalTitle = campaignIncrementalTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncrementalCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncrementalCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so a given parent only supplies layout params. The view is
        // added on the next step only if asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_incremental_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncrementalCampaignBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the shared error path, with id still holding
        // the id that was not found.
        missingId:
        {
            id = R.id.campaign;
            // The generic return is cast at this assignment, so a view with this id that is not a
            // CampaignView throws ClassCastException rather than returning null.
            CampaignView campaign = ViewBindings.findChildViewById(rootView, id);
            if (campaign == null) {
                break missingId;
            }

            id = R.id.campaign_incremental_description;
            TextView campaignIncrementalDescription = ViewBindings.findChildViewById(rootView, id);
            if (campaignIncrementalDescription == null) {
                break missingId;
            }

            // Looked up last, so this title is reported missing only when the CampaignView and
            // description were both found.
            id = R.id.campaign_incremental_title;
            TextView campaignIncrementalTitle = ViewBindings.findChildViewById(rootView, id);
            if (campaignIncrementalTitle == null) {
                break missingId;
            }

            // Every child was found; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ItemIncrementalCampaignBinding((LinearLayout) rootView, campaign,
                    campaignIncrementalDescription, campaignIncrementalTitle);
        }
        // The numeric id is turned into its full resource name for the message, for example the
        // campaign_incremental_description entry when that view is the first missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
