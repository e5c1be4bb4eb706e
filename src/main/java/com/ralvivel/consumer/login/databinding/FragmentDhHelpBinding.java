/*
 * View binding for the fragment_dh_help layout, whose LinearLayout root holds two SecondaryButtons
 * and a TertiaryButton. inflate creates the layout and passes it to bind, which finds each button
 * by id and throws on the first one that is absent.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.views.button.SecondaryButton;
import com.ralvivel.consumer.views.button.TertiaryButton;

public final class FragmentDhHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButton contextMenuHelpCenterTitle;

  @NonNull
  public final TertiaryButton genericCancel;

  @NonNull
  public final SecondaryButton supportMessageUs;

  private FragmentDhHelpBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButton contextMenuHelpCenterTitle, @NonNull TertiaryButton genericCancel,
      @NonNull SecondaryButton supportMessageUs) {
    this.rootView = rootView;
    this.contextMenuHelpCenterTitle = contextMenuHelpCenterTitle;
    this.genericCancel = genericCancel;
    this.supportMessageUs = supportMessageUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDhHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDhHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dh_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDhHelpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id always holds the one being searched, so a break carries
    // the missing view's id out of the block.
    missingId: {
      id = R.id.context_menu_help_center_title;
      SecondaryButton contextMenuHelpCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuHelpCenterTitle == null) {
        break missingId;
      }

      id = R.id.generic_cancel;
      TertiaryButton genericCancel = ViewBindings.findChildViewById(rootView, id);
      if (genericCancel == null) {
        break missingId;
      }

      id = R.id.support_message_us;
      SecondaryButton supportMessageUs = ViewBindings.findChildViewById(rootView, id);
      if (supportMessageUs == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentDhHelpBinding((LinearLayout) rootView, contextMenuHelpCenterTitle,
          genericCancel, supportMessageUs);
    }
    // Resolves the missing id to its resource name so the exception names the view that bind could
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
