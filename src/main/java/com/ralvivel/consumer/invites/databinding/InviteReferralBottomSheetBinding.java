/*
 * Binds the invite referral bottom sheet layout, a LinearLayout root holding one required
 * ComposeView. inflate builds the tree, and bind confirms that the compose_view child exists
 * before constructing the binding.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.invites.R;

/**
 * A view binding for the invite_referral_bottom_sheet.xml layout file.
 */
@SuppressWarnings("ALL")
public final class InviteReferralBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private InviteReferralBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteReferralBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteReferralBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout root, not the parent, reaches bind. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.invite_referral_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteReferralBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      // Only descendants of rootView are searched, so the root itself cannot stand in for
      // compose_view, even with a matching id.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new InviteReferralBottomSheetBinding((LinearLayout) rootView, composeView);
    }
    // With only one lookup, reaching this line always means compose_view was missing, and the
    // exception message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
