/*
 * Binds the road-tax type chooser layout, whose root must be a LinearLayout holding a toolbar and
 * a nested LinearLayout. bind checks that both exist before returning the holder.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvivel.consumer.pagopa.R;

/**
 * Holds direct references to the views of activity_road_tax_choose_type, looked up once in bind.
 */
public final class ActivityRoadTaxChooseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by the id linearLayout, distinct from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityRoadTaxChooseTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoadTaxChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  @NonNull
  public static ActivityRoadTaxChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_road_tax_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadTaxChooseTypeBinding bind(@NonNull View rootView) {
    int id;
    // Only two required views. If linearLayout is missing, the error names it and toolbar is not
    // looked up; if only toolbar is missing, id was set to R.id.toolbar before the break.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRoadTaxChooseTypeBinding((LinearLayout) rootView, linearLayout, toolbar);
    }
    // Missing views surface as a NullPointerException whose message carries the resource name, not
    // the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
