/*
 * Gives typed access to the ComposeView inside fragment_bars, whose root is a ScrollView. inflate
 * builds the layout without attaching it, adds it to the parent by hand when asked, and passes the
 * root to bind. bind looks up compose_view and wraps it together with the root. The one-argument
 * inflate uses no parent.
 */
package com.ralvivel.consumer.playground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.playground.R;

/**
 * Binds fragment_bars. compose_view is required, so bind either returns a complete binding or
 * throws.
 */
public final class FragmentBarsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentBarsBinding(@NonNull ScrollView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself. With attachToParent true, the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ScrollView.
      return new FragmentBarsBinding((ScrollView) rootView, composeView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
