/*
 * Gives typed access to three views of the activity_contacts_gift_selector layout: a container, a
 * progress indicator and a toolbar, all under a LinearLayout root. The inflate overloads create
 * the tree and pass it to bind, which finds each child in order and builds the instance only if
 * all three are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.contacts.R;

public final class ActivityContactsGiftSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout giftsContainer;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityContactsGiftSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout giftsContainer, @NonNull CircularProgressIndicator loader,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.giftsContainer = giftsContainer;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsGiftSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsGiftSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater only uses parent to build layout
    // params. The view is added below only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_contacts_gift_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsGiftSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before looking it up. A break therefore leaves id pointing at the
    // first absent view, in the order gifts_container, loader, toolbar.
    missingId: {
      id = R.id.gifts_container;
      LinearLayout giftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftsContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails if the root is not a
      // LinearLayout.
      return new ActivityContactsGiftSelectorBinding((LinearLayout) rootView, giftsContainer,
          loader, toolbar);
    }
    // For example, if loader is missing, id holds R.id.loader, and the message ends in a name of
    // the form package:id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
