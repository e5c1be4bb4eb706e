/*
 * Binds the item_road_tax_list layout, a LinearLayout root with eight children: four TextViews,
 * three ImageViews and a FrameLayout. Both inflate methods create the tree and pass it to bind.
 * bind finds each child by id in a fixed order and builds the binding only when all eight are
 * present, so no public field is ever null. The private constructor makes bind the only way to get
 * an instance.
 */
package com.ralvivel.consumer.pagopa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.pagopa.R;

public final class ItemRoadTaxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView pagoImg;

  @NonNull
  public final TextView sign;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView title;

  private ItemRoadTaxListBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull ImageView imageBg, @NonNull FrameLayout imageContainer,
      @NonNull ImageView pagoImg, @NonNull TextView sign, @NonNull ImageView statusIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.imageBg = imageBg;
    this.imageContainer = imageContainer;
    this.pagoImg = pagoImg;
    this.sign = sign;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoadTaxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoadTaxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the LinearLayout root itself, and the root still gets layout
    // params from the parent when one is given. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_road_tax_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoadTaxListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    // The order is amount, date, image_bg, image_container, pago_img, sign, status_icon, title. If
    // pago_img and title are both absent, the block exits at pago_img, and only that id reaches
    // the exception.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      // The container is typed as FrameLayout. A view with this id of another type fails the
      // assignment with ClassCastException instead of the missing-view message.
      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.pago_img;
      ImageView pagoImg = ViewBindings.findChildViewById(rootView, id);
      if (pagoImg == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the lookups. Swapping two views of
      // the same type, such as amount and date, would still compile and would bind the wrong
      // views.
      return new ItemRoadTaxListBinding((LinearLayout) rootView, amount, date, imageBg,
          imageContainer, pagoImg, sign, statusIcon, title);
    }
    // Reached only after a break. getResourceName expands the numeric id to its full resource name
    // so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
