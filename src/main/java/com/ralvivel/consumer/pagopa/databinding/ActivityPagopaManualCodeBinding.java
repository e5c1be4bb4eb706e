/*
 * Binds the manual payment-code entry screen: a toolbar, two text inputs, a help text, a progress
 * spinner and a confirm button. inflate creates the view tree from the layout and passes it to
 * bind, which resolves the six views in a fixed order. bind either returns a holder with all of
 * them or throws a NullPointerException naming the first one not found. The fields are final and
 * set once, so the holder stays tied to the one view tree it was built from.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.pagopa.R;

/**
 * Holds direct references to the views of activity_pagopa_manual_code, looked up once in bind.
 */
public final class ActivityPagopaManualCodeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public fields below are views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton confirmButton;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  @NonNull
  public final TextInputEditText manualCfEnte;

  @NonNull
  public final TextInputEditText manualCode;

  @NonNull
  public final TextView pagopaCodesHelp;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPagopaManualCodeBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton confirmButton, @NonNull CircularProgressIndicator loadingSpinner, @NonNull TextInputEditText manualCfEnte, @NonNull TextInputEditText manualCode, @NonNull TextView pagopaCodesHelp, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.loadingSpinner = loadingSpinner;
    this.manualCfEnte = manualCfEnte;
    this.manualCode = manualCode;
    this.pagopaCodesHelp = pagopaCodesHelp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a view tree attached to no parent; the caller must place getRoot() in the hierarchy
   * itself.
   */
  @NonNull
  public static ActivityPagopaManualCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagopaManualCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while inflate
    // still returns the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_pagopa_manual_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagopaManualCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null exits the block with id still set to that
    // view, so later views go unchecked. If manual_cf_ente is missing, confirm_button and
    // loading_spinner have already passed and the error names manual_cf_ente.
    missingId: {
      id = R.id.confirm_button;
      FloatingActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.manual_cf_ente;
      TextInputEditText manualCfEnte = ViewBindings.findChildViewById(rootView, id);
      if (manualCfEnte == null) {
        break missingId;
      }

      id = R.id.manual_code;
      TextInputEditText manualCode = ViewBindings.findChildViewById(rootView, id);
      if (manualCode == null) {
        break missingId;
      }

      id = R.id.pagopa_codes_help;
      TextView pagopaCodesHelp = ViewBindings.findChildViewById(rootView, id);
      if (pagopaCodesHelp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPagopaManualCodeBinding((LinearLayout) rootView, confirmButton, loadingSpinner, manualCfEnte, manualCode, pagopaCodesHelp, toolbar);
    }
    // Only reached through a break; the int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
