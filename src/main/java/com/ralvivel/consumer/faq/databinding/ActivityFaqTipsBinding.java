/*
 * Gives typed, non-null references to the views of the FAQ tips layout. inflate builds the tree
 * from activity_faq_tips and passes its root to bind. bind finds the seven required children in a
 * fixed order, and it either returns a complete binding or throws with the first absent ID.
 * Callers use the public fields for views and getRoot for the top LinearLayout.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.faq.R;

public final class ActivityFaqTipsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoriesText;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView supportOnlineButtonShort;

  @NonNull
  public final TextView supportSearchHint;

  @NonNull
  public final RecyclerView tipsRecycler;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reached only from bind, once every argument has been checked non-null.
   */
  private ActivityFaqTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView categoriesText,
      @NonNull CircularProgressIndicator loader, @NonNull NestedScrollView scrollView,
      @NonNull TextView supportOnlineButtonShort, @NonNull TextView supportSearchHint,
      @NonNull RecyclerView tipsRecycler, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.categoriesText = categoriesText;
    this.loader = loader;
    this.scrollView = scrollView;
    this.supportOnlineButtonShort = supportOnlineButtonShort;
    this.supportSearchHint = supportSearchHint;
    this.tipsRecycler = tipsRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view. The parent, if any,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_faq_tips, parent, false);
    // A caller asking to attach must supply a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out here and skips the constructor call. id was set just before that
    // lookup, so it identifies the absent view.
    missingId: {
      id = R.id.categories_text;
      TextView categoriesText = ViewBindings.findChildViewById(rootView, id);
      if (categoriesText == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.support_online_button_short;
      TextView supportOnlineButtonShort = ViewBindings.findChildViewById(rootView, id);
      if (supportOnlineButtonShort == null) {
        break missingId;
      }

      id = R.id.support_search_hint;
      TextView supportSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (supportSearchHint == null) {
        break missingId;
      }

      id = R.id.tipsRecycler;
      RecyclerView tipsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast. Any other type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityFaqTipsBinding((LinearLayout) rootView, categoriesText, loader, scrollView,
          supportOnlineButtonShort, supportSearchHint, tipsRecycler, toolbar);
    }
    // The numeric ID is turned into its resource name for the message. For example, if scrollView
    // and tipsRecycler are both absent, only scrollView is reported, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
