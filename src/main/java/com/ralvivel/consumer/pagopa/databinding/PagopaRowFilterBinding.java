/*
 * Wraps the pagopa_row_filter layout, whose root is itself the TextView exposed as title, so
 * getRoot and title return the same view. inflate creates the view and optionally adds it to the
 * parent, then bind checks and casts it.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvivel.consumer.pagopa.R;

public final class PagopaRowFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private PagopaRowFilterBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagopaRowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagopaRowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pagopa_row_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagopaRowFilterBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only missing view this binding can
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and title are one object; a root that is not a TextView throws ClassCastException.
    TextView title = (TextView) rootView;

    return new PagopaRowFilterBinding((TextView) rootView, title);
  }
}
