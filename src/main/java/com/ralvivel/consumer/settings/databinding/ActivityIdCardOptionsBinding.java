/*
 * Binds the activity_id_card_options layout to typed final fields: a CoordinatorLayout root
 * holding two MaterialCardView views, three TextViews and a toolbar. Each inflate path ends in
 * bind, and bind can also take a hierarchy that already exists. All six children are required.
 * bind returns an instance only after every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing id in the order it checks them.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.settings.R;

/**
 * The fields only hold references; the views stay owned by the hierarchy that getRoot returns.
 */
public final class ActivityIdCardOptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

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

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after its null checks.
   */
  private ActivityIdCardOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView btnCardFormat, @NonNull MaterialCardView btnPaperFormat,
      @NonNull TextView identityDocumentIdVariantsTitle,
      @NonNull TextView identityDocumentVariantCard,
      @NonNull TextView identityDocumentVariantPaper, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCardFormat = btnCardFormat;
    this.btnPaperFormat = btnPaperFormat;
    this.identityDocumentIdVariantsTitle = identityDocumentIdVariantsTitle;
    this.identityDocumentVariantCard = identityDocumentVariantCard;
    this.identityDocumentVariantPaper = identityDocumentVariantPaper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching and returning the parent. Any attaching
    // happens below by hand, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_id_card_options, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path below the block; only the return inside it leaves
    // normally.
    missingId: {
      // Setting id before each lookup is what lets the error path report the exact view that was
      // missing.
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching here means all six lookups found a view. The cast requires a CoordinatorLayout
      // root, or it throws ClassCastException.
      return new ActivityIdCardOptionsBinding((CoordinatorLayout) rootView, btnCardFormat,
          btnPaperFormat, identityDocumentIdVariantsTitle, identityDocumentVariantCard,
          identityDocumentVariantPaper, toolbar);
    }
    // The saved id becomes a full resource name, so the message identifies the absent view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnPaperFormat is missing, btnCardFormat passes, id is set to
    // R.id.btnPaperFormat, that lookup returns null, and the remaining four views are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
