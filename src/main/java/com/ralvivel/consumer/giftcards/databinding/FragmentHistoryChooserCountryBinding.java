/*
 * Binds a layout with two text options under a LinearLayout root. bind looks up the two option
 * views by id and fails with a NullPointerException naming the first one absent. It does not
 * search for receiptLayout; it takes the root itself for that field. The inflate overloads create
 * the view tree and hand it to bind.
 */
package com.ralvivel.consumer.giftcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.giftcards.R;

public final class FragmentHistoryChooserCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionFirst;

  @NonNull
  public final TextView optionSecond;

  @NonNull
  public final LinearLayout receiptLayout;

  private FragmentHistoryChooserCountryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionFirst, @NonNull TextView optionSecond,
      @NonNull LinearLayout receiptLayout) {
    this.rootView = rootView;
    this.optionFirst = optionFirst;
    this.optionSecond = optionSecond;
    this.receiptLayout = receiptLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryChooserCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryChooserCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the check below, so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_history_chooser_country, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryChooserCountryBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.optionFirst;
      TextView optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      id = R.id.optionSecond;
      TextView optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      // receiptLayout is the root itself, so it and getRoot() are the same object. With no lookup,
      // it can never cause the missing-view error. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout receiptLayout = (LinearLayout) rootView;

      return new FragmentHistoryChooserCountryBinding((LinearLayout) rootView, optionFirst,
          optionSecond, receiptLayout);
    }
    // Example: if optionFirst is found but optionSecond is not, id still holds R.id.optionSecond.
    // The message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
