/*
 * Binds a layout whose views are inflated straight into a caller-supplied container rather than
 * under a root of their own, so the container itself becomes the binding root. The single inflate
 * overload adds the views to parent and then runs bind on that same parent. Bind resolves the
 * card, icon and title, or throws naming the first one it cannot find.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.views.R;

public final class ButtonTransactionFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView filterContainer;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterTitle;

  private ButtonTransactionFilterBinding(@NonNull View rootView,
      @NonNull MaterialCardView filterContainer, @NonNull ImageView filterIcon,
      @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterIcon = filterIcon;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check is what turns a null parent into an immediate
    // NullPointerException labelled "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind then searches from parent
    // and not from a separate root.
    inflater.inflate(R.layout.button_transaction_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonTransactionFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterContainer;
      MaterialCardView filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type is accepted as the
      // root.
      return new ButtonTransactionFilterBinding(rootView, filterContainer, filterIcon,
          filterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
