/*
 * Binds the fragment_document_chooser layout to typed view references, with a ScrollView as its
 * root. Either inflate overload creates the view tree and passes it to bind. bind then resolves
 * each of the sixteen required children by id and hands them to the private constructor. If any
 * one id has no matching view, bind throws and builds no object, so each public field of a
 * returned instance refers to a real view in that tree.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvivel.consumer.signup.R;

public final class FragmentDocumentChooserBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the narrower ScrollView type, so callers can use
   * scroll methods without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView addPromoButton;

  @NonNull
  public final ConstraintLayout documentDriver;

  @NonNull
  public final ConstraintLayout documentId;

  /**
   * The three chevron ImageViews have separate ids and are each looked up and null-checked
   * independently; removing any one from the layout makes bind fail.
   */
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
  public final CircularProgressIndicator loadingPromo;

  @NonNull
  public final TextView signupAddPromoCodeAlertTitleV2;

  @NonNull
  public final TextView signupDocumentDesc;

  @NonNull
  public final TextView signupDocumentTitle;

  @NonNull
  public final TextView signupDrivingLicense;

  @NonNull
  public final TextView signupPassport;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvPromo;

  /**
   * Private so that the only way to obtain an instance is through bind or inflate, after every
   * lookup has succeeded.
   */
  private FragmentDocumentChooserBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView addPromoButton, @NonNull ConstraintLayout documentDriver,
      @NonNull ConstraintLayout documentId, @NonNull ImageView documentIdChevron1,
      @NonNull ImageView documentIdChevron2, @NonNull ImageView documentIdChevron3,
      @NonNull ConstraintLayout documentPass, @NonNull TextView identityDocumentTypeState,
      @NonNull CircularProgressIndicator loadingPromo,
      @NonNull TextView signupAddPromoCodeAlertTitleV2, @NonNull TextView signupDocumentDesc,
      @NonNull TextView signupDocumentTitle, @NonNull TextView signupDrivingLicense,
      @NonNull TextView signupPassport, @NonNull TextView tvContactUs, @NonNull TextView tvPromo) {
    this.rootView = rootView;
    this.addPromoButton = addPromoButton;
    this.documentDriver = documentDriver;
    this.documentId = documentId;
    this.documentIdChevron1 = documentIdChevron1;
    this.documentIdChevron2 = documentIdChevron2;
    this.documentIdChevron3 = documentIdChevron3;
    this.documentPass = documentPass;
    this.identityDocumentTypeState = identityDocumentTypeState;
    this.loadingPromo = loadingPromo;
    this.signupAddPromoCodeAlertTitleV2 = signupAddPromoCodeAlertTitleV2;
    this.signupDocumentDesc = signupDocumentDesc;
    this.signupDocumentTitle = signupDocumentTitle;
    this.signupDrivingLicense = signupDrivingLicense;
    this.signupPassport = signupPassport;
    this.tvContactUs = tvContactUs;
    this.tvPromo = tvPromo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root has no parent layout parameters and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDocumentChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater itself. If it were, inflate would return
    // parent instead of the layout's root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_document_chooser, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentChooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves it
    // naming the view that failed. For example, if document_id_chevron2 is absent, the lookups up
    // to chevron1 succeed. id then becomes R.id.document_id_chevron2, that lookup returns null,
    // and the break skips the constructor. The exception message then ends with that id's resource
    // name.
    missingId: {
      id = R.id.addPromoButton;
      MaterialCardView addPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPromoButton == null) {
        break missingId;
      }

      id = R.id.document_driver;
      // The generic return is cast to ConstraintLayout on assignment, so a view of another class
      // carrying this id throws ClassCastException instead of returning null.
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

      id = R.id.loading_promo;
      // A CircularProgressIndicator, like every other child, must be present in the inflated tree
      // even when it is not shown, or bind fails.
      CircularProgressIndicator loadingPromo = ViewBindings.findChildViewById(rootView, id);
      if (loadingPromo == null) {
        break missingId;
      }

      id = R.id.signup_add_promo_code_alert_title_v2;
      TextView signupAddPromoCodeAlertTitleV2 = ViewBindings.findChildViewById(rootView, id);
      if (signupAddPromoCodeAlertTitleV2 == null) {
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

      // The same R.id.tvContactUs constant is also looked up by the other binding classes; an id
      // only needs to be unique within one layout tree.
      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      // rootView is cast without a check, so the layout's top element must be a ScrollView or a
      // subclass of it.
      return new FragmentDocumentChooserBinding((ScrollView) rootView, addPromoButton, documentDriver,
          documentId, documentIdChevron1, documentIdChevron2, documentIdChevron3, documentPass,
          identityDocumentTypeState, loadingPromo, signupAddPromoCodeAlertTitleV2,
          signupDocumentDesc, signupDocumentTitle, signupDrivingLicense, signupPassport, tvContactUs,
          tvPromo);
    }
    // getResourceName gives the full "package:type/entry" form of the id, which makes the failure
    // message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception propagates out of inflate as well, so a layout missing a view fails
    // at creation time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
