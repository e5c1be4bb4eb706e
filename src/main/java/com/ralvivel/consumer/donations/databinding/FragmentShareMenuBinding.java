/*
 * Wraps the inflated fragment_share_menu layout, whose root is a NestedScrollView, and exposes its
 * twenty-two child views as final public fields, so callers do not need to call findViewById. Both
 * inflate overloads end in bind. bind looks up each id once, in a fixed order, and builds the
 * binding only when every view was found. Otherwise it throws, naming the resource of the first
 * missing id. The fields are never reassigned, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.ralvivel.consumer.donations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.ralvivel.consumer.donations.R;

/**
 * The class is final and its constructor is private, so instances come only from bind or the two
 * inflate overloads.
 */
public final class FragmentShareMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is non-null by construction, because bind throws before calling the
   * constructor if any lookup returns null. Callers can use these fields without null checks.
   */
  @NonNull
  public final ConstraintLayout email;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final TextView emailName;

  @NonNull
  public final TextView genericMoreOptions;

  @NonNull
  public final ConstraintLayout instagram;

  @NonNull
  public final AppCompatImageView instagramIcon;

  @NonNull
  public final TextView instagramName;

  @NonNull
  public final ConstraintLayout linkedin;

  @NonNull
  public final AppCompatImageView linkedinIcon;

  @NonNull
  public final TextView linkedinName;

  @NonNull
  public final ConstraintLayout more;

  /**
   * This field is declared as a plain ImageView, like whatsappIcon and whatsappStatusIcon, while
   * the other icons are AppCompatImageView. If the layout's view is not assignable to the declared
   * type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final ConstraintLayout sms;

  @NonNull
  public final AppCompatImageView smsIcon;

  @NonNull
  public final TextView smsName;

  @NonNull
  public final ConstraintLayout whatsapp;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final TextView whatsappName;

  @NonNull
  public final ConstraintLayout whatsappStatus;

  @NonNull
  public final ImageView whatsappStatusIcon;

  @NonNull
  public final TextView whatsappStatusName;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameters follow the field order
   * exactly, so adding a view means changing the fields, this signature and the call in bind
   * together.
   */
  private FragmentShareMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout email, @NonNull AppCompatImageView emailIcon,
      @NonNull TextView emailName, @NonNull TextView genericMoreOptions,
      @NonNull ConstraintLayout instagram, @NonNull AppCompatImageView instagramIcon,
      @NonNull TextView instagramName, @NonNull ConstraintLayout linkedin,
      @NonNull AppCompatImageView linkedinIcon, @NonNull TextView linkedinName,
      @NonNull ConstraintLayout more, @NonNull ImageView moreIcon,
      @NonNull LinearLayout receiptLayout, @NonNull ConstraintLayout sms,
      @NonNull AppCompatImageView smsIcon, @NonNull TextView smsName,
      @NonNull ConstraintLayout whatsapp, @NonNull ImageView whatsappIcon,
      @NonNull TextView whatsappName, @NonNull ConstraintLayout whatsappStatus,
      @NonNull ImageView whatsappStatusIcon, @NonNull TextView whatsappStatusName) {
    this.rootView = rootView;
    this.email = email;
    this.emailIcon = emailIcon;
    this.emailName = emailName;
    this.genericMoreOptions = genericMoreOptions;
    this.instagram = instagram;
    this.instagramIcon = instagramIcon;
    this.instagramName = instagramName;
    this.linkedin = linkedin;
    this.linkedinIcon = linkedinIcon;
    this.linkedinName = linkedinName;
    this.more = more;
    this.moreIcon = moreIcon;
    this.receiptLayout = receiptLayout;
    this.sms = sms;
    this.smsIcon = smsIcon;
    this.smsName = smsName;
    this.whatsapp = whatsapp;
    this.whatsappIcon = whatsappIcon;
    this.whatsappName = whatsappName;
    this.whatsappStatus = whatsappStatus;
    this.whatsappStatusIcon = whatsappStatusIcon;
    this.whatsappStatusName = whatsappStatusName;
  }

  /**
   * Returns the root as its concrete NestedScrollView type, which narrows the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and attaching is done by hand below. Passing parent
    // still lets the inflater build layout params suited to it. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_share_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the detached or just-attached root in the same way in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentShareMenuBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below with its id.
    int id;
    // Each lookup sets id before it searches, so after a break id still names the view that
    // failed. For example, if R.id.sms is absent, the checks up to receiptLayout pass, id holds
    // R.id.sms, and the message names that resource.
    missingId: {
      id = R.id.email;
      ConstraintLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_icon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_name;
      TextView emailName = ViewBindings.findChildViewById(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      id = R.id.generic_more_options;
      TextView genericMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (genericMoreOptions == null) {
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

      id = R.id.sms;
      ConstraintLayout sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.sms_icon;
      AppCompatImageView smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      id = R.id.sms_name;
      TextView smsName = ViewBindings.findChildViewById(rootView, id);
      if (smsName == null) {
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

      id = R.id.whatsapp_status;
      ConstraintLayout whatsappStatus = ViewBindings.findChildViewById(rootView, id);
      if (whatsappStatus == null) {
        break missingId;
      }

      id = R.id.whatsapp_status_icon;
      ImageView whatsappStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappStatusIcon == null) {
        break missingId;
      }

      id = R.id.whatsapp_status_name;
      TextView whatsappStatusName = ViewBindings.findChildViewById(rootView, id);
      if (whatsappStatusName == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView, and it runs only after all twenty-two
      // lookups succeed. A root of another type that has all the children therefore fails with
      // ClassCastException rather than with the missing-view error.
      return new FragmentShareMenuBinding((NestedScrollView) rootView, email, emailIcon, emailName,
          genericMoreOptions, instagram, instagramIcon, instagramName, linkedin, linkedinIcon,
          linkedinName, more, moreIcon, receiptLayout, sms, smsIcon, smsName, whatsapp, whatsappIcon,
          whatsappName, whatsappStatus, whatsappStatusIcon, whatsappStatusName);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
