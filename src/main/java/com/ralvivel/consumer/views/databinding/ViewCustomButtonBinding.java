/*
 * Binds a button layout whose ConstraintLayout root holds a MaterialButton and a circular progress
 * indicator. The inflate overloads create the layout detached, optionally add it to a parent, and
 * call bind. bind finds both children by id before casting the root.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.views.R;

public final class ViewCustomButtonBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts its argument after finding both children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton customButtonMaterialButton;

  @NonNull
  public final CircularProgressIndicator customButtonProgressIndicator;

  private ViewCustomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton customButtonMaterialButton,
      @NonNull CircularProgressIndicator customButtonProgressIndicator) {
    this.rootView = rootView;
    this.customButtonMaterialButton = customButtonMaterialButton;
    this.customButtonProgressIndicator = customButtonProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attachment, when asked for, happens through addView and so needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The button is looked up first, so if both children are absent the message names
    // customButton_materialButton.
    missingId: {
      id = R.id.customButton_materialButton;
      MaterialButton customButtonMaterialButton = ViewBindings.findChildViewById(rootView, id);
      if (customButtonMaterialButton == null) {
        break missingId;
      }

      id = R.id.customButton_progressIndicator;
      CircularProgressIndicator customButtonProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customButtonProgressIndicator == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of another type passes the id checks and then
      // fails here with ClassCastException.
      return new ViewCustomButtonBinding((ConstraintLayout) rootView, customButtonMaterialButton,
          customButtonProgressIndicator);
    }
    // Maps the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
