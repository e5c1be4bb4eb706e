/*
 * Wraps the ConstraintLayout root of R.layout.item_notification_title together with its one
 * TextView, whose id is profile_requests_title. inflate creates the views, and bind checks that id
 * and throws a NullPointerException naming it when it is absent.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.contacts.R;

public final class ItemNotificationTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView profileRequestsTitle;

  private ItemNotificationTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileRequestsTitle) {
    this.rootView = rootView;
    this.profileRequestsTitle = profileRequestsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView. The inflater call is always made
   * with attachToRoot false.
   */
  @NonNull
  public static ItemNotificationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // This is the only id searched, so a break always leaves id equal to
      // R.id.profile_requests_title.
      id = R.id.profile_requests_title;
      TextView profileRequestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileRequestsTitle == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; any other type throws ClassCastException after
      // the lookup succeeds.
      return new ItemNotificationTitleBinding((ConstraintLayout) rootView, profileRequestsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
