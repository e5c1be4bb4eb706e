/*
 * Plain view binding for the change-phone-info layout. bind looks up the confirm button, the
 * message text and the cancel button by id below a NestedScrollView root and keeps them in final
 * fields. Both inflate methods inflate the layout and then delegate to bind. No data is bound;
 * callers read the fields directly.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class FragmentChangePhoneInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SecondaryButton changeNumberActionConfirmed;

  @NonNull
  public final TextView changeNumberActionMessage;

  @NonNull
  public final TertiaryButton genericCancel;

  private FragmentChangePhoneInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull SecondaryButton changeNumberActionConfirmed,
      @NonNull TextView changeNumberActionMessage, @NonNull TertiaryButton genericCancel) {
    this.rootView = rootView;
    this.changeNumberActionConfirmed = changeNumberActionConfirmed;
    this.changeNumberActionMessage = changeNumberActionMessage;
    this.genericCancel = genericCancel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the view is added to parent afterward only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on any break, id still names the absent view.
    // For example, if generic_cancel is missing, the exception message ends with its resource
    // name.
    missingId: {
      id = R.id.change_number_action_confirmed;
      SecondaryButton changeNumberActionConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberActionConfirmed == null) {
        break missingId;
      }

      id = R.id.change_number_action_message;
      TextView changeNumberActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberActionMessage == null) {
        break missingId;
      }

      id = R.id.generic_cancel;
      TertiaryButton genericCancel = ViewBindings.findChildViewById(rootView, id);
      if (genericCancel == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView.
      return new FragmentChangePhoneInfoBinding((NestedScrollView) rootView,
          changeNumberActionConfirmed, changeNumberActionMessage, genericCancel);
    }
    // Reached only through a break. The id is turned into its resource name so the failure points
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
