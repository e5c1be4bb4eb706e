/*
 * Gives typed, non-null references to the CoordinatorLayout root and seventeen child views of the
 * activity_donation layout. The inflate methods build the view tree and hand it to bind. bind
 * looks up every child by resource ID and either returns a finished binding or throws
 * NullPointerException naming the first ID that is absent. Fields are set once in the private
 * constructor, so a binding always reflects the tree it was bound to.
 */
package com.ralvivel.consumer.donations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.donations.R;
import com.ralvivel.consumer.views.CounterView;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;
import com.ralvivel.consumer.views.iconbutton.CameraIconButton;

public final class ActivityDonationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; its type comes from the
   * cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CameraIconButton backButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CircularProgressIndicator contentLoading;

  @NonNull
  public final CounterView cvCounter;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView donationCounterTitle;

  @NonNull
  public final LinearLayout donationDetails;

  @NonNull
  public final PrimaryButton donationDonateButtonTitle;

  @NonNull
  public final TextView donationEmptyMessage;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView footer;

  /**
   * A TertiaryButton here, while the thanks layout binds the same generic_share ID to a
   * SecondaryButton.
   */
  @NonNull
  public final TertiaryButton genericShare;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CardView logoContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so bind is the only way to get an instance, and every field is known to be non-null.
   */
  private ActivityDonationBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CameraIconButton backButton, @NonNull ImageView backgroundImage,
      @NonNull CircularProgressIndicator contentLoading, @NonNull CounterView cvCounter,
      @NonNull TextView description, @NonNull TextView donationCounterTitle,
      @NonNull LinearLayout donationDetails, @NonNull PrimaryButton donationDonateButtonTitle,
      @NonNull TextView donationEmptyMessage, @NonNull LinearLayout empty,
      @NonNull TextView footer, @NonNull TertiaryButton genericShare, @NonNull ImageView logo,
      @NonNull CardView logoContainer, @NonNull NestedScrollView scrollContainer,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.contentLoading = contentLoading;
    this.cvCounter = cvCounter;
    this.description = description;
    this.donationCounterTitle = donationCounterTitle;
    this.donationDetails = donationDetails;
    this.donationDonateButtonTitle = donationDonateButtonTitle;
    this.donationEmptyMessage = donationEmptyMessage;
    this.empty = empty;
    this.footer = footer;
    this.genericShare = genericShare;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.scrollContainer = scrollContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach; without a parent the inflater builds no layout params,
   * so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToRoot is false,
    // so the view is added only by the explicit addView below, if at all.
    View root = inflater.inflate(R.layout.activity_donation, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree, whether it comes from inflate or is supplied by the caller.
   * rootView must be a CoordinatorLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block with id still holding the ID that failed, so the code
    // after the block knows which view was absent; only reaching the return skips the throw.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView by ID, and its generic return type is inferred
      // from the local variable. A view of another class under this ID therefore fails with
      // ClassCastException rather than returning null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Example: if appbar is found but back_button is not, id is R.id.back_button when the break
      // runs, so the message names back_button and no later ID.
      id = R.id.back_button;
      CameraIconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.content_loading;
      CircularProgressIndicator contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.cvCounter;
      CounterView cvCounter = ViewBindings.findChildViewById(rootView, id);
      if (cvCounter == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.donation_counter_title;
      TextView donationCounterTitle = ViewBindings.findChildViewById(rootView, id);
      if (donationCounterTitle == null) {
        break missingId;
      }

      id = R.id.donation_details;
      LinearLayout donationDetails = ViewBindings.findChildViewById(rootView, id);
      if (donationDetails == null) {
        break missingId;
      }

      id = R.id.donation_donate_button_title;
      PrimaryButton donationDonateButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (donationDonateButtonTitle == null) {
        break missingId;
      }

      id = R.id.donation_empty_message;
      TextView donationEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (donationEmptyMessage == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.generic_share;
      TertiaryButton genericShare = ViewBindings.findChildViewById(rootView, id);
      if (genericShare == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_container;
      CardView logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast assumes the layout
      // root is a CoordinatorLayout.
      return new ActivityDonationBinding((CoordinatorLayout) rootView, appbar, backButton,
          backgroundImage, contentLoading, cvCounter, description, donationCounterTitle,
          donationDetails, donationDonateButtonTitle, donationEmptyMessage, empty, footer,
          genericShare, logo, logoContainer, scrollContainer, toolbarLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
