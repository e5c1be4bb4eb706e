/*
 * Holds typed references to a LinearLayout root and its two TextView children for a campaign
 * target's title and description. The inflate methods create the layout, optionally add it to a
 * parent, then hand the root to bind. bind looks up each child by id and builds the binding only
 * when both are found. If a child is missing, bind throws a NullPointerException that names its
 * resource, so a layout edit that drops or renames either id fails as soon as the binding is made.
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

import com.ralvivel.consumer.stores.R;

public final class ItemTargetCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campaignTargetDescription;

  @NonNull
  public final TextView campaignTargetTitle;

  private ItemTargetCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campaignTargetDescription, @NonNull TextView campaignTargetTitle) {
    this.rootView = rootView;
    this.campaignTargetDescription = campaignTargetDescription;
    this.campaignTargetTitle = campaignTargetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens afterwards when
    // asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_target_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetCampaignBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error
    // below, with id set to the view just looked up. For example, if the description is present
    // but the title is not, id is the title's id.
    missingId: {
      id = R.id.campaign_target_description;
      TextView campaignTargetDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignTargetDescription == null) {
        break missingId;
      }

      id = R.id.campaign_target_title;
      TextView campaignTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignTargetTitle == null) {
        break missingId;
      }

      // Both lookups passed, but the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemTargetCampaignBinding((LinearLayout) rootView, campaignTargetDescription,
          campaignTargetTitle);
    }
    // getResourceName turns the numeric id back into its resource name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
