/*
 * Holds direct references to the views of the scene_top_bar_expanded layout. These are the
 * ConstraintLayout root, reused as collapsingTitle, plus a balance label, a main title, a shortcut
 * title and a top-up icon. bind resolves the four children by id in that order and throws a
 * NullPointerException naming the first absent id; otherwise it returns a binding whose fields are
 * all non-null. inflate creates the tree and passes its root to bind.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

/**
 * This class holds references to Views.
 */
public final class SceneTopBarExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout collapsingTitle;

  @NonNull
  public final TextView mainBalanceLabelText;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView shortcutQrTitle;

  @NonNull
  public final ImageView topUpIcon;

  private SceneTopBarExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collapsingTitle, @NonNull TextView mainBalanceLabelText,
      @NonNull TextView mainTitle, @NonNull TextView shortcutQrTitle,
      @NonNull ImageView topUpIcon) {
    this.rootView = rootView;
    this.collapsingTitle = collapsingTitle;
    this.mainBalanceLabelText = mainBalanceLabelText;
    this.mainTitle = mainTitle;
    this.shortcutQrTitle = shortcutQrTitle;
    this.topUpIcon = topUpIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneTopBarExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneTopBarExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without receiving the view; it is added afterwards only
    // when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.scene_top_bar_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneTopBarExpandedBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // The given root must itself be a ConstraintLayout, or this cast throws.
      ConstraintLayout collapsingTitle = (ConstraintLayout) rootView;

      // Checked first, so when several views are absent the balance label's id is the one
      // reported.
      id = R.id.main_balance_label_text;
      TextView mainBalanceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (mainBalanceLabelText == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.shortcut_qr_title;
      TextView shortcutQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortcutQrTitle == null) {
        break missingId;
      }

      id = R.id.topUpIcon;
      ImageView topUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (topUpIcon == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new SceneTopBarExpandedBinding((ConstraintLayout) rootView, collapsingTitle,
          mainBalanceLabelText, mainTitle, shortcutQrTitle, topUpIcon);
    }
    // getResourceName gives the id in package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
