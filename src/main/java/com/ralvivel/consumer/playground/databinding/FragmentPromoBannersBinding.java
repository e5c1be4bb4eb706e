/*
 * Binds fragment_promo_banners: a ScrollView holding three included banner layouts and a
 * ComposeView. inflate builds the layout unattached, adds it to the parent when asked, and hands
 * the root to bind. bind looks up each banner by id and wraps it in its own binding type before
 * moving on to the next view, then finds the ComposeView. The first id it can't find stops the
 * lookup and is named in the exception.
 */
package com.ralvivel.consumer.playground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.playground.R;
import com.ralvivel.consumer.views.databinding.PromoBannerCampaignBinding;
import com.ralvivel.consumer.views.databinding.PromoBannerCampaignSecondaryBinding;
import com.ralvivel.consumer.views.databinding.PromoBannerCountdownBinding;

public final class FragmentPromoBannersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PromoBannerCountdownBinding banner1;

  @NonNull
  public final PromoBannerCampaignBinding banner2;

  @NonNull
  public final PromoBannerCampaignSecondaryBinding banner3;

  @NonNull
  public final ComposeView composeView;

  private FragmentPromoBannersBinding(@NonNull ScrollView rootView,
      @NonNull PromoBannerCountdownBinding banner1, @NonNull PromoBannerCampaignBinding banner2,
      @NonNull PromoBannerCampaignSecondaryBinding banner3, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.banner3 = banner3;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself. A true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_promo_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoBannersBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves id set to the view being looked for and breaks out, and the lines
    // after the block name that id. The lookups run in this order: banner1, banner2, banner3, then
    // compose_view.
    missingId: {
      id = R.id.banner1;
      View banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }
      // The banner view is found as a plain View and handed to the included layout's own binding,
      // which provides its typed fields.
      PromoBannerCountdownBinding binding_banner1 = PromoBannerCountdownBinding.bind(banner1);

      id = R.id.banner2;
      View banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }
      PromoBannerCampaignBinding binding_banner2 = PromoBannerCampaignBinding.bind(banner2);

      id = R.id.banner3;
      View banner3 = ViewBindings.findChildViewById(rootView, id);
      if (banner3 == null) {
        break missingId;
      }
      PromoBannerCampaignSecondaryBinding binding_banner3 = PromoBannerCampaignSecondaryBinding.bind(banner3);

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // rootView is cast to ScrollView; any other root type throws ClassCastException.
      return new FragmentPromoBannersBinding((ScrollView) rootView, binding_banner1,
          binding_banner2, binding_banner3, composeView);
    }
    // getResourceName gives the package:type/name form of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
