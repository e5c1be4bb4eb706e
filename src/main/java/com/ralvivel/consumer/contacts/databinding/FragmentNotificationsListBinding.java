/*
 * Binds the fragment_notifications_list layout, a NestedScrollView root, to typed references for
 * six required child views. inflate produces the tree without attaching during inflation, adds it
 * to a parent only on request, and passes it to bind. bind checks each id in turn and builds the
 * binding only when all six exist; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.contacts.R;

public final class FragmentNotificationsListBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to NestedScrollView and returned as-is by
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four LinearLayout and two TextView references are final and non-null after bind; the
   * binding keeps no other state.
   */
  @NonNull
  public final LinearLayout giftsContainer;

  @NonNull
  public final LinearLayout giftsItems;

  @NonNull
  public final TextView profileRequestsTitle;

  @NonNull
  public final LinearLayout requestsContainer;

  @NonNull
  public final LinearLayout requestsItems;

  @NonNull
  public final TextView servicesRedEnvelopeServiceName;

  /**
   * Four parameters are LinearLayout and two are TextView, so the call in bind must keep this
   * order; a swap would compile and bind the wrong views.
   */
  private FragmentNotificationsListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout giftsContainer, @NonNull LinearLayout giftsItems,
      @NonNull TextView profileRequestsTitle, @NonNull LinearLayout requestsContainer,
      @NonNull LinearLayout requestsItems, @NonNull TextView servicesRedEnvelopeServiceName) {
    this.rootView = rootView;
    this.giftsContainer = giftsContainer;
    this.giftsItems = giftsItems;
    this.profileRequestsTitle = profileRequestsTitle;
    this.requestsContainer = requestsContainer;
    this.requestsItems = requestsItems;
    this.servicesRedEnvelopeServiceName = servicesRedEnvelopeServiceName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller gets a detached root to add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, so it returns the layout root; attachToParent is handled
    // on the next line instead.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Breaking from this block on the first null leaves id at that lookup. If requests_items were
    // missing, gifts_container through requests_container would already be found, and the error
    // would name requests_items.
    missingId: {
      id = R.id.gifts_container;
      LinearLayout giftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftsContainer == null) {
        break missingId;
      }

      id = R.id.gifts_items;
      LinearLayout giftsItems = ViewBindings.findChildViewById(rootView, id);
      if (giftsItems == null) {
        break missingId;
      }

      id = R.id.profile_requests_title;
      TextView profileRequestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileRequestsTitle == null) {
        break missingId;
      }

      id = R.id.requests_container;
      LinearLayout requestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestsContainer == null) {
        break missingId;
      }

      id = R.id.requests_items;
      LinearLayout requestsItems = ViewBindings.findChildViewById(rootView, id);
      if (requestsItems == null) {
        break missingId;
      }

      id = R.id.services_red_envelope_service_name;
      TextView servicesRedEnvelopeServiceName = ViewBindings.findChildViewById(rootView, id);
      if (servicesRedEnvelopeServiceName == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires the root passed to bind to be a
      // NestedScrollView.
      return new FragmentNotificationsListBinding((NestedScrollView) rootView, giftsContainer,
          giftsItems, profileRequestsTitle, requestsContainer, requestsItems,
          servicesRedEnvelopeServiceName);
    }
    // getResourceName turns the int id into its package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
