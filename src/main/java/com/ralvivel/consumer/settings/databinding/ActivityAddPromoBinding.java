/*
 * Holds typed references to the views of the activity_add_promo layout, whose root is a
 * ConstraintLayout. inflate creates the layout and hands it to bind. bind looks up seven children
 * by id in a fixed order, from actionBar to the promo-code message, and throws a
 * NullPointerException naming the first one it cannot find, so a partial binding is never
 * returned.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.settings.R;
import com.ralvivel.consumer.views.TextInputLayoutFixed;

public final class ActivityAddPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextInputEditText tiePromo;

  @NonNull
  public final TextInputLayoutFixed tilPromo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userProfilePromocodeAddMessage;

  private ActivityAddPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout actionBar, @NonNull FloatingActionButton fab,
      @NonNull CircularProgressIndicator loader, @NonNull TextInputEditText tiePromo,
      @NonNull TextInputLayoutFixed tilPromo, @NonNull MaterialToolbar toolbar,
      @NonNull TextView userProfilePromocodeAddMessage) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fab = fab;
    this.loader = loader;
    this.tiePromo = tiePromo;
    this.tilPromo = tilPromo;
    this.toolbar = toolbar;
    this.userProfilePromocodeAddMessage = userProfilePromocodeAddMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and attaching happens in the next step. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPromoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A missing lookup leaves the block at once with id still set to that view's id, so later
    // lookups are skipped. For example, if tiePromo is absent, actionBar, fab and loader have been
    // found, tilPromo is never searched, and the message names tiePromo.
    missingId: {
      id = R.id.actionBar;
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tiePromo;
      TextInputEditText tiePromo = ViewBindings.findChildViewById(rootView, id);
      if (tiePromo == null) {
        break missingId;
      }

      id = R.id.tilPromo;
      TextInputLayoutFixed tilPromo = ViewBindings.findChildViewById(rootView, id);
      if (tilPromo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_profile_promocode_add_message;
      TextView userProfilePromocodeAddMessage = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePromocodeAddMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if a view other than a ConstraintLayout is bound,
      // even after every child was found.
      return new ActivityAddPromoBinding((ConstraintLayout) rootView, actionBar, fab, loader,
          tiePromo, tilPromo, toolbar, userProfilePromocodeAddMessage);
    }
    // The resource name, not the numeric id, goes into the message, so the failure names the view
    // as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
