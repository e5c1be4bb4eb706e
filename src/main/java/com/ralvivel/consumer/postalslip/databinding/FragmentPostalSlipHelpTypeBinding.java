/*
 * Binds the type help layout: a scroll view root holding a message, a title and a subtitle text
 * view. The inflate overloads produce the root and delegate to bind. bind resolves the three ids
 * in the order message, title, subtitle. It either returns a holder with all views set or throws
 * for the first one absent.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.postalslip.R;

public final class FragmentPostalSlipHelpTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView postalSlipHelpTypeMessage;

  @NonNull
  public final TextView postalSlipHelpTypeTitle;

  @NonNull
  public final TextView subtitle;

  private FragmentPostalSlipHelpTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView postalSlipHelpTypeMessage, @NonNull TextView postalSlipHelpTypeTitle,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.postalSlipHelpTypeMessage = postalSlipHelpTypeMessage;
    this.postalSlipHelpTypeTitle = postalSlipHelpTypeTitle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostalSlipHelpTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostalSlipHelpTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only during inflation. Attaching happens separately so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_postal_slip_help_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostalSlipHelpTypeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view jumps past the return to the exception, with id set to the view that failed.
    missingId: {
      id = R.id.postal_slip_help_type_message;
      TextView postalSlipHelpTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipHelpTypeMessage == null) {
        break missingId;
      }

      id = R.id.postal_slip_help_type_title;
      TextView postalSlipHelpTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (postalSlipHelpTypeTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root view is cast to NestedScrollView, so any other root type throws here.
      return new FragmentPostalSlipHelpTypeBinding((NestedScrollView) rootView,
          postalSlipHelpTypeMessage, postalSlipHelpTypeTitle, subtitle);
    }
    // The resource name in the message makes the missing view identifiable without looking up the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
