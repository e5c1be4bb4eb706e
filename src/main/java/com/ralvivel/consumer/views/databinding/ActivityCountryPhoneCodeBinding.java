/*
 * Wraps the country phone code screen layout so callers reach its search field and list through
 * typed fields instead of repeated ID lookups. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up each required child and builds the holder. A missing child stops construction with an
 * exception naming that ID.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class ActivityCountryPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryCodeList;

  @NonNull
  public final EditText search;

  /**
   * Private, so every instance passes through bind's checks; the three references are final and
   * set once.
   */
  private ActivityCountryPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countryCodeList, @NonNull EditText search) {
    this.rootView = rootView;
    this.countryCodeList = countryCodeList;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, with attach set to false, and the view is attached
    // by hand below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_country_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryPhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_code_list;
      RecyclerView countryCodeList = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivityCountryPhoneCodeBinding((ConstraintLayout) rootView, countryCodeList,
          search);
    }
    // Only reached through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
