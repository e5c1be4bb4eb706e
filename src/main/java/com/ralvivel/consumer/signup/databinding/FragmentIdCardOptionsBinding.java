/*
 * Binds the ID-card options layout: a LinearLayout root holding two MaterialCardView views, text
 * views, a NestedScrollView and a MaterialToolbar. bind resolves the eight children by id in
 * field-name order, and only then casts the root and builds the binding. A missing child raises a
 * NullPointerException that carries its resource name. inflate only builds the tree and delegates
 * to bind, attaching the tree to a parent first if asked.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.signup.R;

public final class FragmentIdCardOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both cards are searched from the root, so they may sit anywhere below it, including inside
   * scrollContainer.
   */
  @NonNull
  public final MaterialCardView btnCardFormat;

  @NonNull
  public final MaterialCardView btnPaperFormat;

  @NonNull
  public final TextView identityDocumentIdVariantsTitle;

  @NonNull
  public final TextView identityDocumentVariantCard;

  @NonNull
  public final TextView identityDocumentVariantPaper;

  /**
   * Bound as a field of its own; views inside it are still found by bind, because each search
   * covers the whole subtree.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Private; only bind calls it, after all lookups pass.
   */
  private FragmentIdCardOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnCardFormat, @NonNull MaterialCardView btnPaperFormat,
      @NonNull TextView identityDocumentIdVariantsTitle,
      @NonNull TextView identityDocumentVariantCard,
      @NonNull TextView identityDocumentVariantPaper,
      @NonNull NestedScrollView scrollContainer, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.btnCardFormat = btnCardFormat;
    this.btnPaperFormat = btnPaperFormat;
    this.identityDocumentIdVariantsTitle = identityDocumentIdVariantsTitle;
    this.identityDocumentVariantCard = identityDocumentVariantCard;
    this.identityDocumentVariantPaper = identityDocumentVariantPaper;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdCardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the returned root is unattached and has no parent-built
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdCardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; bind depends on getting that
    // root, not parent.
    View root = inflater.inflate(R.layout.fragment_id_card_options, parent, false);
    if (attachToParent) {
      // Added only when attachToParent is true, before bind runs on the same root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdCardOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block, and id keeps the last id tried.
    missingId: {
      id = R.id.btnCardFormat;
      MaterialCardView btnCardFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnCardFormat == null) {
        break missingId;
      }

      id = R.id.btnPaperFormat;
      MaterialCardView btnPaperFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnPaperFormat == null) {
        break missingId;
      }

      id = R.id.identity_document_id_variants_title;
      TextView identityDocumentIdVariantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityDocumentIdVariantsTitle == null) {
        break missingId;
      }

      id = R.id.identity_document_variant_card;
      TextView identityDocumentVariantCard = ViewBindings.findChildViewById(rootView, id);
      if (identityDocumentVariantCard == null) {
        break missingId;
      }

      id = R.id.identity_document_variant_paper;
      TextView identityDocumentVariantPaper = ViewBindings.findChildViewById(rootView, id);
      if (identityDocumentVariantPaper == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentIdCardOptionsBinding((LinearLayout) rootView, btnCardFormat,
          btnPaperFormat, identityDocumentIdVariantsTitle, identityDocumentVariantCard,
          identityDocumentVariantPaper, scrollContainer, toolbar, tvContactUs);
    }
    // The id becomes its package:id/entry name, for example package:id/tvContactUs when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
