/*
 * Binds the scanner help layout, holding its title and two message text views. Callers either
 * inflate it or bind an existing root. bind resolves the three views in order and either returns
 * the holder or throws for the first view absent.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;

public final class FragmentWhatIsPagopaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three TextView fields are assigned once in the private constructor, which only bind calls.
   */
  @NonNull
  public final TextView pagopaScannerHelpMessage1;

  @NonNull
  public final TextView pagopaScannerHelpMessage2;

  @NonNull
  public final TextView pagopaScannerHelpTitle;

  private FragmentWhatIsPagopaBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView pagopaScannerHelpMessage1, @NonNull TextView pagopaScannerHelpMessage2,
      @NonNull TextView pagopaScannerHelpTitle) {
    this.rootView = rootView;
    this.pagopaScannerHelpMessage1 = pagopaScannerHelpMessage1;
    this.pagopaScannerHelpMessage2 = pagopaScannerHelpMessage2;
    this.pagopaScannerHelpTitle = pagopaScannerHelpTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatIsPagopaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatIsPagopaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attachToParent true adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_what_is_pagopa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatIsPagopaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // message1 is checked first, then message2, then the title, so when several are absent the
      // earliest in this order is reported.
      id = R.id.pagopa_scanner_help_message1;
      TextView pagopaScannerHelpMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (pagopaScannerHelpMessage1 == null) {
        break missingId;
      }

      id = R.id.pagopa_scanner_help_message2;
      TextView pagopaScannerHelpMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (pagopaScannerHelpMessage2 == null) {
        break missingId;
      }

      id = R.id.pagopa_scanner_help_title;
      TextView pagopaScannerHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagopaScannerHelpTitle == null) {
        break missingId;
      }

      // The root cast to NestedScrollView runs only after the three lookups, so a wrong root type
      // throws ClassCastException here.
      return new FragmentWhatIsPagopaBinding((NestedScrollView) rootView,
          pagopaScannerHelpMessage1, pagopaScannerHelpMessage2, pagopaScannerHelpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
