/*
 * Binds the document scanner screen, whose only required view is a FragmentContainerView. inflate
 * builds the layout detached and passes the root to bind, which looks the container up under that
 * root. A missing container throws a NullPointerException with its resource name. Otherwise the
 * binding wraps the top FrameLayout, and fragments are placed into fragmentContainerView.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

/**
 * View binding for activity_scanner_documents. fragmentContainerView is non-null after bind.
 */
public final class ActivityScannerDocumentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityScannerDocumentsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root instead of parent, and the manual
    // addView below does the attaching when asked, so bind always receives the root.
    View root = inflater.inflate(R.layout.activity_scanner_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, with id still naming
    // fragmentContainerView.
    missingId: {
      id = R.id.fragmentContainerView;
      // Searched among rootView's descendants, not rootView itself.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, or it throws
      // ClassCastException.
      return new ActivityScannerDocumentsBinding((FrameLayout) rootView, fragmentContainerView);
    }
    // With the container absent, the message ends in id/fragmentContainerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
