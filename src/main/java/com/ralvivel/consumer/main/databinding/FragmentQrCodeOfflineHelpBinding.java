/*
 * Wraps the offline-help sheet layout: a title, a message text and a single secondary button under
 * a LinearLayout root. inflate creates the tree and bind looks up the three children in order,
 * returning the holder only when all are present and otherwise throwing with the missing view's
 * resource name.
 */
package com.ralvivel.consumer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.main.R;
import com.ralvivel.consumer.views.button.SecondaryButton;

/**
 * Its fields are fixed at construction; the private constructor is reached only after bind has
 * found each view.
 */
public final class FragmentQrCodeOfflineHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButton buttonGotItTitle;

  @NonNull
  public final TextView hotpTutorialBottomsheetTitle;

  @NonNull
  public final TextView messageText;

  private FragmentQrCodeOfflineHelpBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButton buttonGotItTitle, @NonNull TextView hotpTutorialBottomsheetTitle,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.buttonGotItTitle = buttonGotItTitle;
    this.hotpTutorialBottomsheetTitle = hotpTutorialBottomsheetTitle;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeOfflineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeOfflineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_qr_code_offline_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeOfflineHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // A null lookup breaks out with id still set to the id just searched; for example, a missing
    // messageText skips the constructor, and the throw names messageText.
    missingId: {
      id = R.id.button_got_it_title;
      SecondaryButton buttonGotItTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotItTitle == null) {
        break missingId;
      }

      id = R.id.hotp_tutorial_bottomsheet_title;
      TextView hotpTutorialBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotpTutorialBottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentQrCodeOfflineHelpBinding((LinearLayout) rootView, buttonGotItTitle,
          hotpTutorialBottomsheetTitle, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
