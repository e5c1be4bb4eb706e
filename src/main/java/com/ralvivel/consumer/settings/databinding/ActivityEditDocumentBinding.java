/*
 * Binds the views of the activity_edit_document layout to typed, final fields, so callers reach
 * the app bar, loader, three ConstraintLayout containers, three chevrons, two image views, a
 * LinearLayout and five text views without repeating lookups. Both inflate overloads build the
 * hierarchy and pass it to bind, and a caller can also hand an existing hierarchy straight to
 * bind. bind looks up all seventeen children in a fixed order and builds the object only when
 * every one is found. Otherwise it throws a NullPointerException naming the first id it could not
 * find, and getRoot then returns the LinearLayout at the top.
 */
package com.ralvivel.consumer.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.settings.R;

/**
 * Each field is set once by the private constructor and points at a view inside the hierarchy that
 * getRoot returns, so an instance never holds a partly filled set of views.
 */
public final class ActivityEditDocumentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircularProgressIndicator clpLoader;

  @NonNull
  public final ConstraintLayout documentDriver;

  @NonNull
  public final ConstraintLayout documentId;

  @NonNull
  public final ImageView documentIdChevron1;

  @NonNull
  public final ImageView documentIdChevron2;

  @NonNull
  public final ImageView documentIdChevron3;

  @NonNull
  public final ConstraintLayout documentPass;

  @NonNull
  public final TextView identityDocumentTypeState;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final LinearLayout llHeaderPhotos;

  @NonNull
  public final TextView signupDocumentDesc;

  @NonNull
  public final TextView signupDocumentTitle;

  @NonNull
  public final TextView signupDrivingLicense;

  @NonNull
  public final TextView signupPassport;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that bind is the only way to get an instance; bind has already null-checked every
   * argument, so the constructor just stores them.
   */
  private ActivityEditDocumentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CircularProgressIndicator clpLoader, @NonNull ConstraintLayout documentDriver,
      @NonNull ConstraintLayout documentId, @NonNull ImageView documentIdChevron1,
      @NonNull ImageView documentIdChevron2, @NonNull ImageView documentIdChevron3,
      @NonNull ConstraintLayout documentPass, @NonNull TextView identityDocumentTypeState,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull LinearLayout llHeaderPhotos, @NonNull TextView signupDocumentDesc,
      @NonNull TextView signupDocumentTitle, @NonNull TextView signupDrivingLicense,
      @NonNull TextView signupPassport, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clpLoader = clpLoader;
    this.documentDriver = documentDriver;
    this.documentId = documentId;
    this.documentIdChevron1 = documentIdChevron1;
    this.documentIdChevron2 = documentIdChevron2;
    this.documentIdChevron3 = documentIdChevron3;
    this.documentPass = documentPass;
    this.identityDocumentTypeState = identityDocumentTypeState;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.llHeaderPhotos = llHeaderPhotos;
    this.signupDocumentDesc = signupDocumentDesc;
    this.signupDocumentTitle = signupDocumentTitle;
    this.signupDrivingLicense = signupDrivingLicense;
    this.signupPassport = signupPassport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityEditDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityEditDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout's root, and bind would then search and cast the wrong view. The parent, when
    // given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_edit_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both paths follow the same
    // lookup and failure rules.
    return bind(root);
  }

  @NonNull
  public static ActivityEditDocumentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the labelled
    // block, id still holds the resource id of the missing view.
    int id;
    // The block stands in for a chain of early exits: success returns from inside it, and falling
    // past its end means some required view was absent.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches rootView's children and their subtrees, never rootView itself.
      // The result type comes from the variable, so a view with this id that is not an
      // AppBarLayout fails with ClassCastException, not with the missing-view message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clpLoader;
      CircularProgressIndicator clpLoader = ViewBindings.findChildViewById(rootView, id);
      if (clpLoader == null) {
        break missingId;
      }

      id = R.id.document_driver;
      ConstraintLayout documentDriver = ViewBindings.findChildViewById(rootView, id);
      if (documentDriver == null) {
        break missingId;
      }

      id = R.id.document_id;
      ConstraintLayout documentId = ViewBindings.findChildViewById(rootView, id);
      if (documentId == null) {
        break missingId;
      }

      id = R.id.document_id_chevron1;
      ImageView documentIdChevron1 = ViewBindings.findChildViewById(rootView, id);
      if (documentIdChevron1 == null) {
        break missingId;
      }

      id = R.id.document_id_chevron2;
      ImageView documentIdChevron2 = ViewBindings.findChildViewById(rootView, id);
      if (documentIdChevron2 == null) {
        break missingId;
      }

      id = R.id.document_id_chevron3;
      ImageView documentIdChevron3 = ViewBindings.findChildViewById(rootView, id);
      if (documentIdChevron3 == null) {
        break missingId;
      }

      id = R.id.document_pass;
      ConstraintLayout documentPass = ViewBindings.findChildViewById(rootView, id);
      if (documentPass == null) {
        break missingId;
      }

      id = R.id.identity_document_type_state;
      TextView identityDocumentTypeState = ViewBindings.findChildViewById(rootView, id);
      if (identityDocumentTypeState == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.llHeaderPhotos;
      LinearLayout llHeaderPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderPhotos == null) {
        break missingId;
      }

      id = R.id.signup_document_desc;
      TextView signupDocumentDesc = ViewBindings.findChildViewById(rootView, id);
      if (signupDocumentDesc == null) {
        break missingId;
      }

      id = R.id.signup_document_title;
      TextView signupDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupDocumentTitle == null) {
        break missingId;
      }

      id = R.id.signup_driving_license;
      TextView signupDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (signupDrivingLicense == null) {
        break missingId;
      }

      id = R.id.signup_passport;
      TextView signupPassport = ViewBindings.findChildViewById(rootView, id);
      if (signupPassport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityEditDocumentBinding((LinearLayout) rootView, appbar, clpLoader,
          documentDriver, documentId, documentIdChevron1, documentIdChevron2, documentIdChevron3,
          documentPass, identityDocumentTypeState, ivImage1, ivImage2, llHeaderPhotos,
          signupDocumentDesc, signupDocumentTitle, signupDrivingLicense, signupPassport, toolbar);
    }
    // getResourceName turns the saved integer into a readable name of the form package:id/entry.
    // This String can reuse the label's name because labels and local variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in field order: if both ivImage1 and toolbar were absent, the lookup for ivImage1
    // breaks first, so the message names only ivImage1 and toolbar is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
