/*
 * Gives typed access to the IBAN options layout: a LinearLayout root with four SecondaryButton
 * actions, a TertiaryButton and a TextView for the IBAN value. Both inflate overloads end in bind,
 * and bind can also wrap a view inflated elsewhere. bind finds every child before it calls the
 * private constructor, so any instance it returns has all six public fields non-null and typed as
 * declared.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class FragmentIbanOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButton alertButtonCopyIban;

  @NonNull
  public final SecondaryButton alertButtonRemoveIban;

  @NonNull
  public final SecondaryButton alertButtonUseIban;

  @NonNull
  public final SecondaryButton btnViewMandate;

  @NonNull
  public final TertiaryButton genericCancel;

  @NonNull
  public final TextView tvIbanValue;

  private FragmentIbanOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButton alertButtonCopyIban,
      @NonNull SecondaryButton alertButtonRemoveIban, @NonNull SecondaryButton alertButtonUseIban,
      @NonNull SecondaryButton btnViewMandate, @NonNull TertiaryButton genericCancel,
      @NonNull TextView tvIbanValue) {
    this.rootView = rootView;
    this.alertButtonCopyIban = alertButtonCopyIban;
    this.alertButtonRemoveIban = alertButtonRemoveIban;
    this.alertButtonUseIban = alertButtonUseIban;
    this.btnViewMandate = btnViewMandate;
    this.genericCancel = genericCancel;
    this.tvIbanValue = tvIbanValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIbanOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new root detached, with no parent to supply its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbanOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root instead of parent. A
    // non-null parent then only supplies layout parameters, and the root is attached by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_iban_options, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbanOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.alert_button_copy_iban;
      SecondaryButton alertButtonCopyIban = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonCopyIban == null) {
        break missingId;
      }

      id = R.id.alert_button_remove_iban;
      SecondaryButton alertButtonRemoveIban = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonRemoveIban == null) {
        break missingId;
      }

      id = R.id.alert_button_use_iban;
      SecondaryButton alertButtonUseIban = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonUseIban == null) {
        break missingId;
      }

      id = R.id.btnViewMandate;
      SecondaryButton btnViewMandate = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMandate == null) {
        break missingId;
      }

      id = R.id.generic_cancel;
      TertiaryButton genericCancel = ViewBindings.findChildViewById(rootView, id);
      if (genericCancel == null) {
        break missingId;
      }

      id = R.id.tvIbanValue;
      TextView tvIbanValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIbanValue == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the layout's root element to
      // be a LinearLayout.
      return new FragmentIbanOptionsBinding((LinearLayout) rootView, alertButtonCopyIban,
          alertButtonRemoveIban, alertButtonUseIban, btnViewMandate, genericCancel, tvIbanValue);
    }
    // Reached only through a break, with id holding the ID that failed. getResourceName expands
    // it, so if only tvIbanValue is absent, the first five lookups pass and the message ends in
    // "<package>:id/tvIbanValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
