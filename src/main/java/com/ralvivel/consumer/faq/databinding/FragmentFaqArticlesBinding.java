/*
 * Wraps one inflated fragment_faq_articles view and holds references to its app bar, toolbar,
 * search hint, loader, container, title, article list and contacts text. Both inflate methods
 * inflate the layout and pass its root to bind. bind finds each of the eight children by ID and
 * only then calls the private constructor, so every public field is non-null. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.ralvivel.consumer.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.faq.R;

/**
 * View binding for fragment_faq_articles.
 */
public final class FragmentFaqArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView articlesRecycler;

  @NonNull
  public final TextView contactsText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView supportSearchHint;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments come in field order, which differs from the order in which bind looks the views up.
   */
  private FragmentFaqArticlesBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar, @NonNull RecyclerView articlesRecycler, @NonNull TextView contactsText, @NonNull LinearLayout container, @NonNull CircularProgressIndicator loader, @NonNull TextView supportSearchHint, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.articlesRecycler = articlesRecycler;
    this.contactsText = contactsText;
    this.container = container;
    this.loader = loader;
    this.supportSearchHint = supportSearchHint;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. The view is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faq_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqArticlesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go appbar, toolbar, support_search_hint, loader, container, title, articlesRecycler,
    // contacts_text. The first one that returns null breaks out with id still set to it; for
    // example, a layout without loader and title reports loader.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.support_search_hint;
      TextView supportSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (supportSearchHint == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.articlesRecycler;
      RecyclerView articlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecycler == null) {
        break missingId;
      }

      id = R.id.contacts_text;
      TextView contactsText = ViewBindings.findChildViewById(rootView, id);
      if (contactsText == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout. It is the value that getRoot returns.
      return new FragmentFaqArticlesBinding((LinearLayout) rootView, appbar, articlesRecycler, contactsText, container, loader, supportSearchHint, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
