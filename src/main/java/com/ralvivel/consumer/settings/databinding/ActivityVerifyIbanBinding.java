/*
 * Collects the views of the activity_verify_iban layout into one holder. inflate builds the tree
 * and passes its root to bind. bind looks up all twenty-seven child views by id in a fixed order
 * and hands them to the private constructor, with the root cast to ConstraintLayout. The holder's
 * types range from text views and two edit fields to nested layouts, an image, a progress
 * indicator, a floating action button, an app bar and a toolbar. Lookup halts at the first missing
 * id and throws, so an instance exists only when all its fields are non-null.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.settings.R;

public final class ActivityVerifyIbanBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. It stays private and is exposed through getRoot, while
   * the children below are public final fields that callers read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountVerificationSettlementDateTitle;

  /**
   * This field and amount2EditText are the only EditText fields in this holder; text is read from
   * and written to them through these references.
   */
  @NonNull
  public final EditText amount1EditText;

  @NonNull
  public final TextView amount1TextView;

  @NonNull
  public final EditText amount2EditText;

  @NonNull
  public final TextView amount2TextView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bankAmountsLayout;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameLabel;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final CircularProgressIndicator clpLoader;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView helpMessage;

  @NonNull
  public final TextView ibanCode;

  @NonNull
  public final TextView ibanCodeLabel;

  @NonNull
  public final ConstraintLayout ibanDataLayout;

  @NonNull
  public final TextView insertAmounts;

  @NonNull
  public final LinearLayout layoutFirstAmount;

  /**
   * This field is typed as plain View, so only View methods are reachable without a cast, and the
   * lookup accepts any widget under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView resendLabel;

  /**
   * Like line, this field is a plain View and is looked up with no narrower type.
   */
  @NonNull
  public final View resendLayout;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView settlementDate;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvRetries;

  /**
   * The constructor takes the root plus twenty-seven children in field order, and bind must pass
   * them in exactly this order. Many of them share the TextView type, so a swapped pair of
   * arguments would still compile.
   */
  private ActivityVerifyIbanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountVerificationSettlementDateTitle, @NonNull EditText amount1EditText,
      @NonNull TextView amount1TextView, @NonNull EditText amount2EditText,
      @NonNull TextView amount2TextView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout bankAmountsLayout, @NonNull TextView bankName,
      @NonNull TextView bankNameLabel, @NonNull ImageView chevronIcon,
      @NonNull CircularProgressIndicator clpLoader, @NonNull FloatingActionButton fab,
      @NonNull TextView helpMessage, @NonNull TextView ibanCode, @NonNull TextView ibanCodeLabel,
      @NonNull ConstraintLayout ibanDataLayout, @NonNull TextView insertAmounts,
      @NonNull LinearLayout layoutFirstAmount, @NonNull View line,
      @NonNull LinearLayout linearLayout3, @NonNull TextView resendButton,
      @NonNull TextView resendLabel, @NonNull View resendLayout, @NonNull TextView retry,
      @NonNull TextView settlementDate, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvRetries) {
    this.rootView = rootView;
    this.accountVerificationSettlementDateTitle = accountVerificationSettlementDateTitle;
    this.amount1EditText = amount1EditText;
    this.amount1TextView = amount1TextView;
    this.amount2EditText = amount2EditText;
    this.amount2TextView = amount2TextView;
    this.appbar = appbar;
    this.bankAmountsLayout = bankAmountsLayout;
    this.bankName = bankName;
    this.bankNameLabel = bankNameLabel;
    this.chevronIcon = chevronIcon;
    this.clpLoader = clpLoader;
    this.fab = fab;
    this.helpMessage = helpMessage;
    this.ibanCode = ibanCode;
    this.ibanCodeLabel = ibanCodeLabel;
    this.ibanDataLayout = ibanDataLayout;
    this.insertAmounts = insertAmounts;
    this.layoutFirstAmount = layoutFirstAmount;
    this.line = line;
    this.linearLayout3 = linearLayout3;
    this.resendButton = resendButton;
    this.resendLabel = resendLabel;
    this.resendLayout = resendLayout;
    this.retry = retry;
    this.settlementDate = settlementDate;
    this.toolbar = toolbar;
    this.tvRetries = tvRetries;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, which covariant return types
   * allow, so callers get the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no parent layout params are applied and the root is left unattached, so the
   * caller must place it.
   */
  @NonNull
  public static ActivityVerifyIbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the new root rather than the parent;
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_verify_iban, parent, false);
    // Attaching happens by hand after inflation. A null parent with attachToParent set to true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyIbanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so when several views are missing, the exception names the
      // earliest one checked. For example, the settlement date title is reported before any amount
      // field.
      id = R.id.account_verification_settlement_date_title;
      TextView accountVerificationSettlementDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountVerificationSettlementDateTitle == null) {
        break missingId;
      }

      // Assigning the result to an EditText variable inserts a cast. A view of another type under
      // this id throws ClassCastException rather than the missing-view error.
      id = R.id.amount1EditText;
      EditText amount1EditText = ViewBindings.findChildViewById(rootView, id);
      if (amount1EditText == null) {
        break missingId;
      }

      id = R.id.amount1TextView;
      TextView amount1TextView = ViewBindings.findChildViewById(rootView, id);
      if (amount1TextView == null) {
        break missingId;
      }

      id = R.id.amount2EditText;
      EditText amount2EditText = ViewBindings.findChildViewById(rootView, id);
      if (amount2EditText == null) {
        break missingId;
      }

      id = R.id.amount2TextView;
      TextView amount2TextView = ViewBindings.findChildViewById(rootView, id);
      if (amount2TextView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // bank_amounts_layout and iban_data_layout are ConstraintLayouts found under the root, and
      // each is separate from the root itself.
      id = R.id.bank_amounts_layout;
      ConstraintLayout bankAmountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAmountsLayout == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_label;
      TextView bankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLabel == null) {
        break missingId;
      }

      id = R.id.chevron_icon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.clpLoader;
      CircularProgressIndicator clpLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpLoader == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.help_message;
      TextView helpMessage = ViewBindings.findChildViewById(rootView, id);
      if (helpMessage == null) {
        break missingId;
      }

      id = R.id.iban_code;
      TextView ibanCode = ViewBindings.findChildViewById(rootView, id);
      if (ibanCode == null) {
        break missingId;
      }

      id = R.id.iban_code_label;
      TextView ibanCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ibanCodeLabel == null) {
        break missingId;
      }

      id = R.id.iban_data_layout;
      ConstraintLayout ibanDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanDataLayout == null) {
        break missingId;
      }

      id = R.id.insert_amounts;
      TextView insertAmounts = ViewBindings.findChildViewById(rootView, id);
      if (insertAmounts == null) {
        break missingId;
      }

      id = R.id.layout_first_amount;
      LinearLayout layoutFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstAmount == null) {
        break missingId;
      }

      // This view is looked up as a plain View, so any widget type under this id passes; only its
      // absence triggers the throw.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.resend_button;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.resend_label;
      TextView resendLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendLabel == null) {
        break missingId;
      }

      id = R.id.resend_layout;
      View resendLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendLayout == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.settlement_date;
      TextView settlementDate = ViewBindings.findChildViewById(rootView, id);
      if (settlementDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tvRetries is the last check. Reaching the return below means all twenty-seven lookups
      // found a view.
      id = R.id.tvRetries;
      TextView tvRetries = ViewBindings.findChildViewById(rootView, id);
      if (tvRetries == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVerifyIbanBinding((ConstraintLayout) rootView,
          accountVerificationSettlementDateTitle, amount1EditText, amount1TextView, amount2EditText,
          amount2TextView, appbar, bankAmountsLayout, bankName, bankNameLabel, chevronIcon,
          clpLoader, fab, helpMessage, ibanCode, ibanCodeLabel, ibanDataLayout, insertAmounts,
          layoutFirstAmount, line, linearLayout3, resendButton, resendLabel, resendLayout, retry,
          settlementDate, toolbar, tvRetries);
    }
    // getResourceName turns the stored id into a package:type/entry string. If only tvRetries were
    // missing, the message would end in id/tvRetries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
