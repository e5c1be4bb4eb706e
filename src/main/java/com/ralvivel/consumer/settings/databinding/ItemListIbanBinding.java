/*
 * Gives typed access to one IBAN list item: a ConstraintLayout root holding three Barriers and a
 * Guideline, a RadioButton, three TextViews and a PrimaryButton. The two inflate methods build the
 * item and delegate to bind, which checks all nine children before creating the binding through
 * the private constructor. Callers therefore get either a binding whose public fields are all
 * non-null or a NullPointerException naming the first absent ID.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class ItemListIbanBinding implements ViewBinding {
  /**
   * Held privately and final, so getRoot always returns the same view that bind was given, typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final PrimaryButton multiIbanVerifyButtonTitle;

  @NonNull
  public final Guideline radioGuideline;

  @NonNull
  public final RadioButton rbIban;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvIban;

  @NonNull
  public final TextView tvStatus;

  private ItemListIbanBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierTop,
      @NonNull PrimaryButton multiIbanVerifyButtonTitle, @NonNull Guideline radioGuideline,
      @NonNull RadioButton rbIban, @NonNull TextView tvBank, @NonNull TextView tvIban,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.multiIbanVerifyButtonTitle = multiIbanVerifyButtonTitle;
    this.radioGuideline = radioGuideline;
    this.rbIban = rbIban;
    this.tvBank = tvBank;
    this.tvIban = tvIban;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListIbanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root that bind expects. Attaching
    // is done below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_iban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListIbanBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.barrier;
      // Barriers, like the Guideline below, are View subclasses placed in the hierarchy. They are
      // found by ID the same way as visible views, and they are required too.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.multi_iban_verify_button_title;
      PrimaryButton multiIbanVerifyButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanVerifyButtonTitle == null) {
        break missingId;
      }

      id = R.id.radioGuideline;
      Guideline radioGuideline = ViewBindings.findChildViewById(rootView, id);
      if (radioGuideline == null) {
        break missingId;
      }

      // rbIban must be a RadioButton. A view with this ID of another class throws
      // ClassCastException at this assignment rather than being reported as a missing ID.
      id = R.id.rbIban;
      RadioButton rbIban = ViewBindings.findChildViewById(rootView, id);
      if (rbIban == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvIban;
      TextView tvIban = ViewBindings.findChildViewById(rootView, id);
      if (tvIban == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All nine lookups passed. The root is cast, not searched, and must be a ConstraintLayout.
      return new ItemListIbanBinding((ConstraintLayout) rootView, barrier, barrierBottom, barrierTop,
          multiIbanVerifyButtonTitle, radioGuideline, rbIban, tvBank, tvIban, tvStatus);
    }
    // For example, with only tvStatus absent, the first eight lookups succeed and the message
    // names the full resource name of tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
