/*
 * Binds the cashback chart line layout, whose FrameLayout root holds one MaterialDivider found by
 * R.id.line; inflate builds the tree and bind checks that the divider is present before creating
 * the binding.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.stores.R;

public final class CashbackLineChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialDivider line;

  private CashbackLineChartBinding(@NonNull FrameLayout rootView, @NonNull MaterialDivider line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the FrameLayout root that bind
    // expects, adding it to parent separately when asked.
    View root = inflater.inflate(R.layout.cashback_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackLineChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      MaterialDivider line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast only after line is found, so a root lacking line throws
      // NullPointerException naming it, whereas a non-FrameLayout root with line present throws
      // ClassCastException.
      return new CashbackLineChartBinding((FrameLayout) rootView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
