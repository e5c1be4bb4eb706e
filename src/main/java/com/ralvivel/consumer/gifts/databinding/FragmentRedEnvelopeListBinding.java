/*
 * Gives typed access to R.layout.fragment_red_envelope_list, a SwipeRefreshLayout root wrapping a
 * RecyclerView. The inflate overloads inflate that layout and hand the root to bind. bind requires
 * only the RecyclerView to be found and throws a NullPointerException naming its id when it is
 * absent.
 */
package com.ralvivel.consumer.gifts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.gifts.R;

public final class FragmentRedEnvelopeListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, so swipe and getRoot() can be used interchangeably.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentRedEnvelopeListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedEnvelopeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedEnvelopeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_red_envelope_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup can fail, so the error can name only R.id.recyclerView.
   */
  @NonNull
  public static FragmentRedEnvelopeListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The swipe view is the layout root itself. findChildViewById does not match the root, so
      // the view is taken by casting rather than looked up, and it cannot be missing.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      // The root is cast twice to the same type, so a non-SwipeRefreshLayout root has already
      // failed on the line above.
      return new FragmentRedEnvelopeListBinding((SwipeRefreshLayout) rootView, recyclerView, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
