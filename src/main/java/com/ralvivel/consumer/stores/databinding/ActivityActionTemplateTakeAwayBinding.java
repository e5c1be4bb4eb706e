/*
 * Binds the views of the take-away action-template layout to typed fields. It has six required
 * children, the same as the delivery layout minus the address field. inflate produces the root and
 * passes it to bind, which checks each child in turn. The first one not found ends the binding
 * with a NullPointerException naming its resource. A returned binding always has every public
 * field set.
 */
package com.ralvivel.consumer.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.stores.R;

public final class ActivityActionTemplateTakeAwayBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText dateAndTime;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputEditText order;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityActionTemplateTakeAwayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout container,
      @NonNull TextInputEditText dateAndTime, @NonNull FloatingActionButton fab,
      @NonNull TextInputEditText order, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.dateAndTime = dateAndTime;
    this.fab = fab;
    this.order = order;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionTemplateTakeAwayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached, and its root layout params have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionTemplateTakeAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and the view is added to parent below only when
    // requested. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_action_template_take_away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionTemplateTakeAwayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookups stop at the first null result, so if both date_and_time and fab are missing, only
      // date_and_time is reported.
      id = R.id.date_and_time;
      TextInputEditText dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.order;
      TextInputEditText order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. Any other type gives ClassCastException rather
      // than a missing-view error.
      return new ActivityActionTemplateTakeAwayBinding((CoordinatorLayout) rootView, appbar,
          container, dateAndTime, fab, order, toolbar);
    }
    // id names the lookup that failed, for example R.id.toolbar if only the toolbar is absent. Its
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
