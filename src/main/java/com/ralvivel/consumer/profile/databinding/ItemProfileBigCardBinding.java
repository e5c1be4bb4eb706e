/*
 * Holds typed references to the views of the item_profile_big_card layout. inflate builds the
 * layout, adds it to a parent when asked, and passes the root to bind. bind looks up each required
 * child by id and either builds the binding or throws if a child is absent. The root must be a
 * MaterialCardView, because bind casts it to one. Callers then reach the children through the
 * public final fields and the card through getRoot.
 */
package com.ralvivel.consumer.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.profile.R;

/**
 * Binding for item_profile_big_card, the balance and savings cards of the profile tab.
 */
public final class ItemProfileBigCardBinding implements ViewBinding {
  /**
   * The card the layout inflates to, returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final FrameLayout fairyContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView profileMoneyBoxesActionTitle;

  @NonNull
  public final TextView profileSetBudgetActionTitleV2;

  @NonNull
  public final TextView title;

  private ItemProfileBigCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView amount, @NonNull ImageView eyeIcon, @NonNull FrameLayout fairyContainer, @NonNull ImageView icon, @NonNull TextView profileMoneyBoxesActionTitle, @NonNull TextView profileSetBudgetActionTitleV2, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.eyeIcon = eyeIcon;
    this.fairyContainer = fairyContainer;
    this.icon = icon;
    this.profileMoneyBoxesActionTitle = profileMoneyBoxesActionTitle;
    this.profileSetBudgetActionTitleV2 = profileSetBudgetActionTitleV2;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes produce no layout params; pass a parent to keep
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching and then added by hand when asked, so root is the layout's
    // own view and not the parent. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_profile_big_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBigCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On a missing view the break leaves id holding
    // the one that failed, and the lookups stop there.
    missingId: {
      id = R.id.amount;
      // Searches the root's descendants, not the root itself.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.eyeIcon;
      ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.fairy_container;
      FrameLayout fairyContainer = ViewBindings.findChildViewById(rootView, id);
      if (fairyContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.profile_money_boxes_action_title;
      TextView profileMoneyBoxesActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMoneyBoxesActionTitle == null) {
        break missingId;
      }

      id = R.id.profile_set_budget_action_title_v2;
      TextView profileSetBudgetActionTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (profileSetBudgetActionTitleV2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemProfileBigCardBinding((MaterialCardView) rootView, amount, eyeIcon, fairyContainer, icon, profileMoneyBoxesActionTitle, profileSetBudgetActionTitleV2, title);
    }
    // Turns the failed id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
