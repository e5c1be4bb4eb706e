/*
 * Binds a chip layout whose ConstraintLayout root holds one text view. The inflate overloads
 * create it detached, optionally add it to a parent, and call bind. bind finds the text view by id
 * and exposes the root twice.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class ViewCustomChipButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chipText;

  /**
   * The same object as rootView, obtained by casting rather than by id lookup, so it can never be
   * the missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  private ViewCustomChipButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chipText, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.chipText = chipText;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomChipButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomChipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_chip_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomChipButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chipText;
      AppCompatTextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so if the block is left early, id can
      // only name chipText.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ViewCustomChipButtonBinding((ConstraintLayout) rootView, chipText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
