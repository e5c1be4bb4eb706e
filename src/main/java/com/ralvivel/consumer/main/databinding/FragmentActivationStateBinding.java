/*
 * Typed view holder for fragment_activation_state: an activation image, primary and secondary
 * action buttons, and title and description text under a ConstraintLayout root. Callers either
 * inflate it, optionally attaching it to a parent, or bind a view that is already inflated. Both
 * paths end in bind, which fails fast on the first absent child rather than returning a holder
 * with null fields.
 */
package com.ralvivel.consumer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.main.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class FragmentActivationStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivation;

  @NonNull
  public final PrimaryButton mbAction;

  /**
   * bind assigns the looked-up view to this type, so a layout element of another class throws
   * ClassCastException there rather than NullPointerException.
   */
  @NonNull
  public final SecondaryButton mbActionLight;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentActivationStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivation, @NonNull PrimaryButton mbAction,
      @NonNull SecondaryButton mbActionLight, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActivation = ivActivation;
    this.mbAction = mbAction;
    this.mbActionLight = mbActionLight;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation; with no parent, the root's layout attributes from the XML
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activation_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationStateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step overwrites id before its lookup, so a break names exactly the child that was not
    // found. For example, a layout lacking mbActionLight reports that name even though
    // ivActivation and mbAction were found.
    missingId: {
      id = R.id.ivActivation;
      ImageView ivActivation = ViewBindings.findChildViewById(rootView, id);
      if (ivActivation == null) {
        break missingId;
      }

      id = R.id.mbAction;
      PrimaryButton mbAction = ViewBindings.findChildViewById(rootView, id);
      if (mbAction == null) {
        break missingId;
      }

      id = R.id.mbActionLight;
      SecondaryButton mbActionLight = ViewBindings.findChildViewById(rootView, id);
      if (mbActionLight == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The five children found above are passed in declaration order, together with the root cast
      // to ConstraintLayout.
      return new FragmentActivationStateBinding((ConstraintLayout) rootView, ivActivation, mbAction,
          mbActionLight, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
