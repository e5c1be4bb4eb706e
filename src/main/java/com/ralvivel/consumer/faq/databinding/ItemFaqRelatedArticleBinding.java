/*
 * Binds an inflated item_faq_related_article layout and exposes two views: its label TextView, and
 * a container that is the LinearLayout root itself. The inflate overloads inflate without
 * attaching, add the root to the parent on request, and pass it to bind. bind looks up only the
 * label by ID. A missing label ends in a NullPointerException that names the ID's resource.
 */
package com.ralvivel.consumer.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.faq.R;

/**
 * View binding for item_faq_related_article.
 */
public final class ItemFaqRelatedArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  private ItemFaqRelatedArticleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqRelatedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqRelatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the value is the layout root and not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_faq_related_article, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqRelatedArticleBinding bind(@NonNull View rootView) {
    int id;
    // Only the label is searched for; a missing label breaks to the error path with id still set
    // to its ID.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // container is taken from the root and not found by ID, so container and getRoot() return
      // the same LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemFaqRelatedArticleBinding((LinearLayout) rootView, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
