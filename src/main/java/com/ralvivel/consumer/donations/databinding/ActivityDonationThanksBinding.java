/*
 * Gives typed, non-null references to the CoordinatorLayout root and twelve child views of the
 * activity_donation_thanks layout. inflate inflates the layout without attaching it, adds it to
 * the parent only on request, and then passes it to bind. bind resolves each child by resource ID
 * and throws NullPointerException naming the first one that is absent, so a returned binding never
 * has a null field.
 */
package com.ralvivel.consumer.donations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.donations.R;
import com.ralvivel.consumer.views.CounterView;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class ActivityDonationThanksBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and typed as CoordinatorLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CounterView cvCounter;

  @NonNull
  public final TextView donationCounterTitle;

  @NonNull
  public final TextView donationThankYouFooter;

  @NonNull
  public final TextView donationThankYouTitle;

  /**
   * Bound here as a SecondaryButton, while the donation layout binds the same generic_share ID to
   * a TertiaryButton, so code that uses the ID on both screens must not assume one class.
   */
  @NonNull
  public final SecondaryButton genericShare;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CardView logoContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so only bind constructs it, and only after every lookup has succeeded.
   */
  private ActivityDonationThanksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backgroundImage,
      @NonNull CounterView cvCounter, @NonNull TextView donationCounterTitle,
      @NonNull TextView donationThankYouFooter, @NonNull TextView donationThankYouTitle,
      @NonNull SecondaryButton genericShare, @NonNull ImageView logo,
      @NonNull CardView logoContainer, @NonNull TextView title, @NonNull MaterialToolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backgroundImage = backgroundImage;
    this.cvCounter = cvCounter;
    this.donationCounterTitle = donationCounterTitle;
    this.donationThankYouFooter = donationThankYouFooter;
    this.donationThankYouTitle = donationThankYouTitle;
    this.genericShare = genericShare;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes produce no layout params; the three-argument
    // form keeps them when a parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself. The addView
    // below is the only way the view gets attached, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_donation_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a CoordinatorLayout; a root of a different class makes
   * the cast before construction fail with ClassCastException.
   */
  @NonNull
  public static ActivityDonationThanksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id at the lookup that failed, and the throw after the block runs only
    // when some break was taken.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cvCounter;
      CounterView cvCounter = ViewBindings.findChildViewById(rootView, id);
      if (cvCounter == null) {
        break missingId;
      }

      id = R.id.donation_counter_title;
      TextView donationCounterTitle = ViewBindings.findChildViewById(rootView, id);
      if (donationCounterTitle == null) {
        break missingId;
      }

      id = R.id.donation_thank_you_footer;
      TextView donationThankYouFooter = ViewBindings.findChildViewById(rootView, id);
      if (donationThankYouFooter == null) {
        break missingId;
      }

      id = R.id.donation_thank_you_title;
      TextView donationThankYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (donationThankYouTitle == null) {
        break missingId;
      }

      id = R.id.generic_share;
      // A view with this ID that is not a SecondaryButton fails at this assignment with
      // ClassCastException, because the lookup's return type is inferred from the variable.
      SecondaryButton genericShare = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: if every view through title is present but toolbar is absent, the break carries
      // R.id.toolbar and toolbar_layout is never looked up.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new ActivityDonationThanksBinding((CoordinatorLayout) rootView, appbar,
          backgroundImage, cvCounter, donationCounterTitle, donationThankYouFooter,
          donationThankYouTitle, genericShare, logo, logoContainer, title, toolbar, toolbarLayout);
    }
    // getResourceName yields the package:type/entry name, so the message identifies the view by
    // its XML ID rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
