/*
 * Wraps one inflated fragment_faq_detail_bottomsheet view with references to its loader, scroll
 * view, title, body, related list and primary button. The inflate methods inflate the layout and
 * give the root to bind. bind finds all six children by ID and builds the binding, or throws
 * naming the first one not found. The binding only holds the views; it sets no content or
 * listeners.
 */
package com.ralvivel.consumer.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.faq.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

/**
 * View binding for fragment_faq_detail_bottomsheet.
 */
public final class FragmentFaqDetailBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final RecyclerView relatedRecycler;

  @NonNull
  public final NestedScrollView scrollViewFaq;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller, and only after all six lookups succeeded.
   */
  private FragmentFaqDetailBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull TextView body, @NonNull PrimaryButton button, @NonNull CircularProgressIndicator loader, @NonNull RecyclerView relatedRecycler, @NonNull NestedScrollView scrollViewFaq, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.loader = loader;
    this.relatedRecycler = relatedRecycler;
    this.scrollViewFaq = scrollViewFaq;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout parameters. A true attachToParent
    // then adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_faq_detail_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqDetailBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Loader is checked first and button last, so with several children missing the message
      // names the earliest in this order, for example title before body.
      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scrollViewFaq;
      // findChildViewById searches the whole subtree under each of rootView's children, so a child
      // nested at any depth is found, while rootView itself is not matched.
      NestedScrollView scrollViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewFaq == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.relatedRecycler;
      RecyclerView relatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecycler == null) {
        break missingId;
      }

      id = R.id.button;
      PrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FragmentFaqDetailBottomsheetBinding((LinearLayout) rootView, body, button, loader, relatedRecycler, scrollViewFaq, title);
    }
    // Runs only after a break, with id holding the missing ID. Its resource name is appended to
    // the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
