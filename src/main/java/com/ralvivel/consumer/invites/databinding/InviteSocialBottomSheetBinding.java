/*
 * Wraps the invite_social_bottom_sheet layout, whose root is a NestedScrollView, in an object with
 * one typed, non-null field for each of its nineteen named child views. Callers either call
 * inflate, which builds the views and then hands the root to bind, or pass an existing root
 * straight to bind. bind looks up every id in a fixed order and only then calls the private
 * constructor. As a result, an instance exists only when every view was found, and a missing view
 * stops binding with an exception that names it.
 */
package com.ralvivel.consumer.invites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.invites.R;

/**
 * The constructor is private, so instances come only from bind; each public field then points at a
 * view found beneath the same root.
 */
public final class InviteSocialBottomSheetBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, so the root is reached through the ViewBinding
   * contract with its concrete type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout copy;

  @NonNull
  public final AppCompatImageView copyIcon;

  @NonNull
  public final TextView genericCopyLink;

  @NonNull
  public final TextView genericMoreOptions;

  @NonNull
  public final TextView genericShare;

  @NonNull
  public final ConstraintLayout instagram;

  @NonNull
  public final AppCompatImageView instagramIcon;

  @NonNull
  public final TextView instagramName;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ConstraintLayout linkedin;

  @NonNull
  public final AppCompatImageView linkedinIcon;

  @NonNull
  public final TextView linkedinName;

  @NonNull
  public final ConstraintLayout more;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final ConstraintLayout whatsapp;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final TextView whatsappName;

  /**
   * Only stores the references and does no lookup or null check of its own, so its arguments must
   * already be checked, which bind does before calling it.
   */
  private InviteSocialBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout copy,
      @NonNull AppCompatImageView copyIcon, @NonNull TextView genericCopyLink,
      @NonNull TextView genericMoreOptions, @NonNull TextView genericShare,
      @NonNull ConstraintLayout instagram, @NonNull AppCompatImageView instagramIcon,
      @NonNull TextView instagramName, @NonNull ImageButton ivBack,
      @NonNull ConstraintLayout linkedin, @NonNull AppCompatImageView linkedinIcon,
      @NonNull TextView linkedinName, @NonNull ConstraintLayout more, @NonNull ImageView moreIcon,
      @NonNull LinearLayout receiptLayout, @NonNull ConstraintLayout whatsapp,
      @NonNull ImageView whatsappIcon, @NonNull TextView whatsappName) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.copy = copy;
    this.copyIcon = copyIcon;
    this.genericCopyLink = genericCopyLink;
    this.genericMoreOptions = genericMoreOptions;
    this.genericShare = genericShare;
    this.instagram = instagram;
    this.instagramIcon = instagramIcon;
    this.instagramName = instagramName;
    this.ivBack = ivBack;
    this.linkedin = linkedin;
    this.linkedinIcon = linkedinIcon;
    this.linkedinName = linkedinName;
    this.more = more;
    this.moreIcon = moreIcon;
    this.receiptLayout = receiptLayout;
    this.whatsapp = whatsapp;
    this.whatsappIcon = whatsappIcon;
    this.whatsappName = whatsappName;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach, so the root gets no
   * layout params from any parent.
   */
  @NonNull
  public static InviteSocialBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteSocialBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because, with true, the inflater would return the parent
    // instead of the layout's root, and bind would then search the wrong tree; a non-null parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.invite_social_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs inside the labeled block, and the first null one breaks out while id still
   * holds that id. Example: if clBack and copy are found but copy_icon is absent, the block is
   * left with id equal to R.id.copy_icon, and whatsapp_name and the others after it are never
   * looked up.
   */
  @NonNull
  public static InviteSocialBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still in scope after a break.
    int id;
    missingId: {
      id = R.id.clBack;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.copy;
      ConstraintLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      AppCompatImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.generic_copy_link;
      TextView genericCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (genericCopyLink == null) {
        break missingId;
      }

      id = R.id.generic_more_options;
      TextView genericMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (genericMoreOptions == null) {
        break missingId;
      }

      id = R.id.generic_share;
      TextView genericShare = ViewBindings.findChildViewById(rootView, id);
      if (genericShare == null) {
        break missingId;
      }

      id = R.id.instagram;
      ConstraintLayout instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.instagram_icon;
      AppCompatImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.instagram_name;
      TextView instagramName = ViewBindings.findChildViewById(rootView, id);
      if (instagramName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linkedin;
      ConstraintLayout linkedin = ViewBindings.findChildViewById(rootView, id);
      if (linkedin == null) {
        break missingId;
      }

      id = R.id.linkedin_icon;
      AppCompatImageView linkedinIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkedinIcon == null) {
        break missingId;
      }

      id = R.id.linkedin_name;
      TextView linkedinName = ViewBindings.findChildViewById(rootView, id);
      if (linkedinName == null) {
        break missingId;
      }

      id = R.id.more;
      ConstraintLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.receiptLayout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ConstraintLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.whatsapp_icon;
      ImageView whatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      id = R.id.whatsapp_name;
      TextView whatsappName = ViewBindings.findChildViewById(rootView, id);
      if (whatsappName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new InviteSocialBottomSheetBinding((NestedScrollView) rootView, clBack, copy, copyIcon,
          genericCopyLink, genericMoreOptions, genericShare, instagram, instagramIcon,
          instagramName, ivBack, linkedin, linkedinIcon, linkedinName, more, moreIcon,
          receiptLayout, whatsapp, whatsappIcon, whatsappName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
