/*
 * Wraps the QR code screen layout, giving typed access to an expanded card image and its
 * container, a label and a number text, a fragment host, and two Compose containers for the tab
 * selector and top bar. inflate builds the tree unattached, optionally adds it to a parent, and
 * hands the root to bind. bind resolves all seven children in a fixed order and either constructs
 * the holder or throws, naming the first missing id. The holder never changes after construction,
 * so a different tree needs a new bind call.
 */
package com.ralvivel.consumer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.main.R;

/**
 * Instances exist only through bind, so every public reference is non-null.
 */
public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandedCard;

  @NonNull
  public final ConstraintLayout expandedCardContainer;

  @NonNull
  public final EmojiTextView label;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView number;

  @NonNull
  public final ComposeView tabSelectorContainer;

  @NonNull
  public final ComposeView topBarContainer;

  private FragmentQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandedCard, @NonNull ConstraintLayout expandedCardContainer,
      @NonNull EmojiTextView label, @NonNull FragmentContainerView navHostFragment,
      @NonNull TextView number, @NonNull ComposeView tabSelectorContainer,
      @NonNull ComposeView topBarContainer) {
    this.rootView = rootView;
    this.expandedCard = expandedCard;
    this.expandedCardContainer = expandedCardContainer;
    this.label = label;
    this.navHostFragment = navHostFragment;
    this.number = number;
    this.tabSelectorContainer = tabSelectorContainer;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its XML layout parameters are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; addView below then attaches it,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // On a failed lookup the break skips the constructor call, leaving id at the value being
    // searched so that the message below can name it.
    missingId: {
      id = R.id.expanded_card;
      ImageView expandedCard = ViewBindings.findChildViewById(rootView, id);
      if (expandedCard == null) {
        break missingId;
      }

      id = R.id.expanded_card_container;
      ConstraintLayout expandedCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedCardContainer == null) {
        break missingId;
      }

      id = R.id.label;
      EmojiTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tab_selector_container;
      ComposeView tabSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabSelectorContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      ComposeView topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails with
      // ClassCastException even though all the children were found.
      return new FragmentQrCodeBinding((ConstraintLayout) rootView, expandedCard,
          expandedCardContainer, label, navHostFragment, number, tabSelectorContainer,
          topBarContainer);
    }
    // Example: if expanded_card, expanded_card_container and label resolve but nav_host_fragment
    // does not, the message names nav_host_fragment, and number, tab_selector_container and
    // top_bar_container are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
