/*
 * Wraps the layout item_select_iban_info: a LinearLayout root with two TextViews,
 * multi_iban_inbound_list_description and multi_iban_inbound_list_title. Both inflate overloads
 * pass their freshly inflated root to bind. bind resolves the description first and then the
 * title, so when both are absent the exception names the description.
 */
package com.ralvivel.consumer.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.budget.R;

public final class ItemSelectIbanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multiIbanInboundListDescription;

  @NonNull
  public final TextView multiIbanInboundListTitle;

  private ItemSelectIbanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView multiIbanInboundListDescription,
      @NonNull TextView multiIbanInboundListTitle) {
    this.rootView = rootView;
    this.multiIbanInboundListDescription = multiIbanInboundListDescription;
    this.multiIbanInboundListTitle = multiIbanInboundListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectIbanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectIbanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent only when attachToParent is true; otherwise the caller
    // must attach it. Passing attachToParent true with a null parent reaches parent.addView.
    View root = inflater.inflate(R.layout.item_select_iban_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectIbanInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.multi_iban_inbound_list_description;
      TextView multiIbanInboundListDescription = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanInboundListDescription == null) {
        break missingId;
      }

      id = R.id.multi_iban_inbound_list_title;
      TextView multiIbanInboundListTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiIbanInboundListTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups have succeeded. A root of any other
      // type throws ClassCastException, not the missing-view exception.
      return new ItemSelectIbanInfoBinding((LinearLayout) rootView,
          multiIbanInboundListDescription, multiIbanInboundListTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // which is joined into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
