/*
 * Holds direct references to the views of the scene_top_bar_contracted layout, whose
 * ConstraintLayout root also serves as collapsingTitle. inflate creates the tree and hands its
 * root to bind. bind looks up the four child views by id and throws a NullPointerException naming
 * the first id not found. Because the constructor is private and reached only after all lookups
 * succeed, every field of a returned binding is non-null.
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
public final class SceneTopBarContractedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout collapsingTitle;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView shortcutQrTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView topUpIcon;

  private SceneTopBarContractedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collapsingTitle, @NonNull TextView mainTitle,
      @NonNull TextView shortcutQrTitle, @NonNull TextView subTitle,
      @NonNull ImageView topUpIcon) {
    this.rootView = rootView;
    this.collapsingTitle = collapsingTitle;
    this.mainTitle = mainTitle;
    this.shortcutQrTitle = shortcutQrTitle;
    this.subTitle = subTitle;
    this.topUpIcon = topUpIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneTopBarContractedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneTopBarContractedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params, while
    // bind still receives the layout's own root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.scene_top_bar_contracted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneTopBarContractedBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // The root is the collapsingTitle view itself, so a view that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout collapsingTitle = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it holds the id that was missing.
      id = R.id.mainTitle;
      // findChildViewById searches the root's descendants; lookups run in field order, so the
      // first absent view is the one reported.
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.shortcut_qr_title;
      TextView shortcutQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortcutQrTitle == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.topUpIcon;
      ImageView topUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (topUpIcon == null) {
        break missingId;
      }

      return new SceneTopBarContractedBinding((ConstraintLayout) rootView, collapsingTitle,
          mainTitle, shortcutQrTitle, subTitle, topUpIcon);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
