/*
 * Gives typed access to R.layout.item_red_envelope_add_new, a LinearLayout root containing one
 * TextView. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * R.id.users_feature_send_gifts_v2 and wraps it, or throws a NullPointerException naming that id
 * when it is absent.
 */
package com.ralvivel.consumer.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.gifts.R;

public final class ItemRedEnvelopeAddNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView usersFeatureSendGiftsV2;

  private ItemRedEnvelopeAddNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView usersFeatureSendGiftsV2) {
    this.rootView = rootView;
    this.usersFeatureSendGiftsV2 = usersFeatureSendGiftsV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is called with attachToRoot false so it returns this layout's root, not parent.
   * addView then attaches it only on request, and that requires a non-null parent.
   */
  @NonNull
  public static ItemRedEnvelopeAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red_envelope_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeAddNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.users_feature_send_gifts_v2;
      TextView usersFeatureSendGiftsV2 = ViewBindings.findChildViewById(rootView, id);
      if (usersFeatureSendGiftsV2 == null) {
        break missingId;
      }

      // Reached only when the text view was found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemRedEnvelopeAddNewBinding((LinearLayout) rootView, usersFeatureSendGiftsV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
