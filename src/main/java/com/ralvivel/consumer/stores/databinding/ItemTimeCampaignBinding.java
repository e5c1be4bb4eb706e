/*
 * Binds a LinearLayout root to a campaign's temporal title and description TextViews and a nested
 * RecyclerView. The inflate methods create the layout, optionally add it to a parent, then
 * delegate to bind. bind resolves the three children in a fixed order: description, title, then
 * RecyclerView. Only if all three exist does it build the binding; otherwise it throws a
 * NullPointerException naming the first child not found. The RecyclerView is exposed as is, so any
 * adapter or layout manager has to be set on it after binding.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.stores.R;

public final class ItemTimeCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campaignTemporalDescription;

  @NonNull
  public final TextView campaignTemporalTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemTimeCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campaignTemporalDescription, @NonNull TextView campaignTemporalTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.campaignTemporalDescription = campaignTemporalDescription;
    this.campaignTemporalTitle = campaignTemporalTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout parameters without attaching; attaching happens in the
    // branch below, where a null parent throws.
    View root = inflater.inflate(R.layout.item_time_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeCampaignBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Any null lookup breaks out with id set to that child. For example, a layout with both text
    // views but no RecyclerView reports the recyclerView id.
    missingId: {
      id = R.id.campaign_temporal_description;
      TextView campaignTemporalDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignTemporalDescription == null) {
        break missingId;
      }

      id = R.id.campaign_temporal_title;
      TextView campaignTemporalTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignTemporalTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is generic, so a view with this id that is not a RecyclerView makes the
      // assignment throw ClassCastException rather than return null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTimeCampaignBinding((LinearLayout) rootView, campaignTemporalDescription,
          campaignTemporalTitle, recyclerView);
    }
    // The numeric id is mapped back to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
