/*
 * Gives typed access to the qrcode layout: a ConstraintLayout root and five required children,
 * namely a CardView, two ImageViews and two TextViews. inflate creates the tree detached, adds it
 * to the parent only if asked, and passes it to bind, which looks each id up in order and either
 * builds the binding or throws naming the first missing id.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

public final class QrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvQrCode;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, with every view already resolved.
   */
  private QrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvQrCode,
      @NonNull TextView footer, @NonNull ImageView ivLogo, @NonNull ImageView qrcode,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cvQrCode = cvQrCode;
    this.footer = footer;
    this.ivLogo = ivLogo;
    this.qrcode = qrcode;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate from returning the parent, so bind always receives the qrcode root; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.qrcode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeBinding bind(@NonNull View rootView) {
    // After a break, id holds the failed lookup; with no ivLogo view, it is R.id.ivLogo.
    int id;
    missingId: {
      id = R.id.cvQrCode;
      CardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new QrcodeBinding((ConstraintLayout) rootView, cvQrCode, footer, ivLogo, qrcode, title);
    }
    // The resource name, such as "com.ralvivel.customer:id/ivLogo", replaces the bare integer in
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
