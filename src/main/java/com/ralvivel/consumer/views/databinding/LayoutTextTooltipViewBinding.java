/*
 * Binds the tooltip text layout. inflate creates the tree from R.layout.layout_text_tooltip_view,
 * and bind finds its description text and triangle view by id, throwing when either is absent. The
 * returned binding stores just these two references plus the LinearLayout root.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.R;

public final class LayoutTextTooltipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tooltipDescription;

  @NonNull
  public final View triangle;

  private LayoutTextTooltipViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tooltipDescription, @NonNull View triangle) {
    this.rootView = rootView;
    this.tooltipDescription = tooltipDescription;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextTooltipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextTooltipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here, so the inflated root itself,
    // not parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_text_tooltip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextTooltipViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tooltip_description;
      TextView tooltipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDescription == null) {
        break missingId;
      }

      id = R.id.triangle;
      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      View triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for anything but a LinearLayout, and it runs
      // only after both lookups succeed.
      return new LayoutTextTooltipViewBinding((LinearLayout) rootView, tooltipDescription,
          triangle);
    }
    // If both ids are absent, tooltip_description is the one reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
