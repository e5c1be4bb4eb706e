/*
 * Binds the views of the fragment_snackbars layout to typed fields: a button and a Compose host
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up each child by id
 * in turn and throws NullPointerException naming the first id it cannot find. A binding that is
 * returned therefore always holds non-null views.
 */
package com.ralvivel.consumer.playground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.playground.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentSnackbarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnShow;

  @NonNull
  public final ComposeView composeView;

  private FragmentSnackbarsBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton btnShow,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnackbarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnackbarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, not parent.
    // Attaching is then done by hand, and bind runs on that root.
    View root = inflater.inflate(R.layout.fragment_snackbars, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnackbarsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.btn_show;
      // btn_show is checked before compose_view, so when both are absent the message names
      // btn_show.
      PrimaryButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSnackbarsBinding((LinearLayout) rootView, btnShow, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
