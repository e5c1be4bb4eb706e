/*
 * Holds typed references to the twenty-four child views of a layout whose root is a
 * ConstraintLayout, so callers can reach them without their own ID lookups. The two-argument
 * inflate inflates the layout and optionally adds it to a parent; the one-argument inflate
 * delegates to it with no parent. Both overloads hand the root to bind, which can also be given a
 * view that is already inflated. bind resolves each child in the same order as the constructor
 * parameters, and it either returns a complete binding or throws on the first missing ID, so no
 * instance has a null field.
 */
package com.ralvivel.consumer.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralvivel.consumer.profile.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.iconbutton.TertiaryIconButton;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout, the
   * type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activationStepPendingActivationActionTitle;

  @NonNull
  public final TertiaryIconButton btnExportTransaction;

  /**
   * ComposeView fields are found by ID like the classic views; bind only checks that they exist
   * and does not set any content on them.
   */
  @NonNull
  public final ComposeView campaignBanner;

  @NonNull
  public final LinearLayout cardLinearLayout;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ConstraintLayout clpLoader;

  @NonNull
  public final ComposeView contentCard;

  @NonNull
  public final PrimaryButton homeStateVcodeButton;

  @NonNull
  public final ComposeView maxSpend;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under this ID, unlike the
   * typed fields, whose lookup fails with ClassCastException on a class mismatch.
   */
  @NonNull
  public final View menuButtonAnchor;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearProgressIndicator pbProgress;

  @NonNull
  public final RecyclerView profileGridRv;

  @NonNull
  public final SwipeRefreshLayout profileSwipe;

  @NonNull
  public final TextView profileTransactionsTitle;

  @NonNull
  public final MaterialCardView requiredActions;

  @NonNull
  public final ConstraintLayout requiredActionsButtons;

  @NonNull
  public final RecyclerView rvProfileTransactions;

  @NonNull
  public final TextView searchTransactionPlaceholder;

  @NonNull
  public final SecondaryButton supportEmailButtonTitle;

  @NonNull
  public final ComposeView topbar;

  @NonNull
  public final TextView tvActivationSubTitle;

  @NonNull
  public final TextView tvActivationTitle;

  @NonNull
  public final TextView tvPromoReminder;

  /**
   * Takes the root plus twenty-four children in the same order bind finds them; because it is
   * private, every instance passes through those checks.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activationStepPendingActivationActionTitle,
      @NonNull TertiaryIconButton btnExportTransaction, @NonNull ComposeView campaignBanner,
      @NonNull LinearLayout cardLinearLayout, @NonNull ImageView chevronRight,
      @NonNull ConstraintLayout clpLoader, @NonNull ComposeView contentCard,
      @NonNull PrimaryButton homeStateVcodeButton, @NonNull ComposeView maxSpend,
      @NonNull View menuButtonAnchor, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearProgressIndicator pbProgress, @NonNull RecyclerView profileGridRv,
      @NonNull SwipeRefreshLayout profileSwipe, @NonNull TextView profileTransactionsTitle,
      @NonNull MaterialCardView requiredActions,
      @NonNull ConstraintLayout requiredActionsButtons, @NonNull RecyclerView rvProfileTransactions,
      @NonNull TextView searchTransactionPlaceholder,
      @NonNull SecondaryButton supportEmailButtonTitle, @NonNull ComposeView topbar,
      @NonNull TextView tvActivationSubTitle, @NonNull TextView tvActivationTitle,
      @NonNull TextView tvPromoReminder) {
    this.rootView = rootView;
    this.activationStepPendingActivationActionTitle = activationStepPendingActivationActionTitle;
    this.btnExportTransaction = btnExportTransaction;
    this.campaignBanner = campaignBanner;
    this.cardLinearLayout = cardLinearLayout;
    this.chevronRight = chevronRight;
    this.clpLoader = clpLoader;
    this.contentCard = contentCard;
    this.homeStateVcodeButton = homeStateVcodeButton;
    this.maxSpend = maxSpend;
    this.menuButtonAnchor = menuButtonAnchor;
    this.nestedScrollView = nestedScrollView;
    this.pbProgress = pbProgress;
    this.profileGridRv = profileGridRv;
    this.profileSwipe = profileSwipe;
    this.profileTransactionsTitle = profileTransactionsTitle;
    this.requiredActions = requiredActions;
    this.requiredActionsButtons = requiredActionsButtons;
    this.rvProfileTransactions = rvProfileTransactions;
    this.searchTransactionPlaceholder = searchTransactionPlaceholder;
    this.supportEmailButtonTitle = supportEmailButtonTitle;
    this.topbar = topbar;
    this.tvActivationSubTitle = tvActivationSubTitle;
    this.tvActivationTitle = tvActivationTitle;
    this.tvPromoReminder = tvPromoReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent and no layout params from
    // one; the caller adds it to a hierarchy, for example by returning it as a fragment view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root and not the parent,
    // while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; attachToParent true with a null parent throws
      // NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being searched, so when a check breaks out of this block,
    // the code after it reports exactly that view. Lookups stop at the first miss: if topbar and
    // tvPromoReminder are both absent, only topbar is named.
    missingId: {
      id = R.id.activation_step_pending_activation_action_title;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this ID but of another class fails with ClassCastException rather than being
      // treated as missing.
      TextView activationStepPendingActivationActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (activationStepPendingActivationActionTitle == null) {
        break missingId;
      }

      id = R.id.btn_export_transaction;
      TertiaryIconButton btnExportTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnExportTransaction == null) {
        break missingId;
      }

      id = R.id.campaign_banner;
      ComposeView campaignBanner = ViewBindings.findChildViewById(rootView, id);
      if (campaignBanner == null) {
        break missingId;
      }

      id = R.id.cardLinearLayout;
      LinearLayout cardLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLinearLayout == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      // This ConstraintLayout is a child found by its own ID, separate from the root
      // ConstraintLayout that is cast at the end.
      id = R.id.clpLoader;
      ConstraintLayout clpLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpLoader == null) {
        break missingId;
      }

      id = R.id.content_card;
      ComposeView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.home_state_vcode_button;
      PrimaryButton homeStateVcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeStateVcodeButton == null) {
        break missingId;
      }

      id = R.id.max_spend;
      ComposeView maxSpend = ViewBindings.findChildViewById(rootView, id);
      if (maxSpend == null) {
        break missingId;
      }

      id = R.id.menu_button_anchor;
      // Only the ID is checked here, because the declared type is plain View.
      View menuButtonAnchor = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonAnchor == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      LinearProgressIndicator pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.profileGridRv;
      RecyclerView profileGridRv = ViewBindings.findChildViewById(rootView, id);
      if (profileGridRv == null) {
        break missingId;
      }

      id = R.id.profileSwipe;
      // The search covers all descendants of rootView, so nested children such as this
      // SwipeRefreshLayout are found however deep they sit, as long as rootView is not the match
      // itself.
      SwipeRefreshLayout profileSwipe = ViewBindings.findChildViewById(rootView, id);
      if (profileSwipe == null) {
        break missingId;
      }

      id = R.id.profile_transactions_title;
      TextView profileTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.required_actions;
      MaterialCardView requiredActions = ViewBindings.findChildViewById(rootView, id);
      if (requiredActions == null) {
        break missingId;
      }

      id = R.id.required_actions_buttons;
      ConstraintLayout requiredActionsButtons = ViewBindings.findChildViewById(rootView, id);
      if (requiredActionsButtons == null) {
        break missingId;
      }

      id = R.id.rvProfileTransactions;
      RecyclerView rvProfileTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileTransactions == null) {
        break missingId;
      }

      id = R.id.search_transaction_placeholder;
      TextView searchTransactionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (searchTransactionPlaceholder == null) {
        break missingId;
      }

      id = R.id.support_email_button_title;
      SecondaryButton supportEmailButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailButtonTitle == null) {
        break missingId;
      }

      id = R.id.topbar;
      ComposeView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvActivationSubTitle;
      TextView tvActivationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationSubTitle == null) {
        break missingId;
      }

      id = R.id.tvActivationTitle;
      TextView tvActivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationTitle == null) {
        break missingId;
      }

      // The last check; reaching the constructor below means all twenty-four lookups returned
      // non-null.
      id = R.id.tvPromoReminder;
      TextView tvPromoReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoReminder == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of reporting a missing ID.
      return new FragmentProfileBinding((ConstraintLayout) rootView,
          activationStepPendingActivationActionTitle, btnExportTransaction, campaignBanner,
          cardLinearLayout, chevronRight, clpLoader, contentCard, homeStateVcodeButton, maxSpend,
          menuButtonAnchor, nestedScrollView, pbProgress, profileGridRv, profileSwipe,
          profileTransactionsTitle, requiredActions, requiredActionsButtons, rvProfileTransactions,
          searchTransactionPlaceholder, supportEmailButtonTitle, topbar, tvActivationSubTitle,
          tvActivationTitle, tvPromoReminder);
    }
    // Reached only by a break; getResourceName converts the stored numeric ID into
    // package:id/entry form, so a missing tvPromoReminder produces a message ending in
    // :id/tvPromoReminder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
