/*
 * Wraps the marketing-preferences layout so callers get typed references to its confirm button,
 * two notification switches and four text views instead of looking each one up by id. The inflate
 * methods build the view tree and pass its root to bind. bind resolves every child, fails at once
 * with a named exception if one is absent, and only then creates the holder through the private
 * constructor. All eight references are final and set once, so wrapping a different view tree
 * takes another inflate or bind call.
 */
package com.ralvivel.consumer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralvivel.consumer.main.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

/**
 * Holds one resolved view tree; instances come only from bind, so every public reference is
 * non-null.
 */
public final class FragmentMarketingPreferencesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the layout's outer scroll
   * container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PrimaryButton genericConfirm;

  @NonNull
  public final MaterialSwitch marketingPreferencesEmailNotificationsTitle;

  @NonNull
  public final TextView marketingPreferencesInfoDisclaimer;

  @NonNull
  public final TextView marketingPreferencesInfoMessage;

  @NonNull
  public final TextView marketingPreferencesInfoTitle;

  @NonNull
  public final TextView marketingPreferencesPushNotificationsDeclinedSettingsTitle;

  @NonNull
  public final MaterialSwitch marketingPreferencesPushNotificationsTitle;

  /**
   * Private so that every instance has passed the lookups in bind; it only stores its arguments.
   */
  private FragmentMarketingPreferencesBinding(@NonNull NestedScrollView rootView,
      @NonNull PrimaryButton genericConfirm,
      @NonNull MaterialSwitch marketingPreferencesEmailNotificationsTitle,
      @NonNull TextView marketingPreferencesInfoDisclaimer,
      @NonNull TextView marketingPreferencesInfoMessage,
      @NonNull TextView marketingPreferencesInfoTitle,
      @NonNull TextView marketingPreferencesPushNotificationsDeclinedSettingsTitle,
      @NonNull MaterialSwitch marketingPreferencesPushNotificationsTitle) {
    this.rootView = rootView;
    this.genericConfirm = genericConfirm;
    this.marketingPreferencesEmailNotificationsTitle = marketingPreferencesEmailNotificationsTitle;
    this.marketingPreferencesInfoDisclaimer = marketingPreferencesInfoDisclaimer;
    this.marketingPreferencesInfoMessage = marketingPreferencesInfoMessage;
    this.marketingPreferencesInfoTitle = marketingPreferencesInfoTitle;
    this.marketingPreferencesPushNotificationsDeclinedSettingsTitle = marketingPreferencesPushNotificationsDeclinedSettingsTitle;
    this.marketingPreferencesPushNotificationsTitle = marketingPreferencesPushNotificationsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root has no layout parent and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentMarketingPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the returned View is the layout's own root;
    // inflating with attach set to true would return the parent instead, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.fragment_marketing_preferences, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingPreferencesBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the id being searched. A successful run returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.generic_confirm;
      PrimaryButton genericConfirm = ViewBindings.findChildViewById(rootView, id);
      if (genericConfirm == null) {
        break missingId;
      }

      id = R.id.marketing_preferences_email_notifications_title;
      // The generic lookup casts to the declared type, so a child with the right id but another
      // view class fails here with ClassCastException rather than the named exception.
      MaterialSwitch marketingPreferencesEmailNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferencesEmailNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.marketing_preferences_info_disclaimer;
      TextView marketingPreferencesInfoDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferencesInfoDisclaimer == null) {
        break missingId;
      }

      id = R.id.marketing_preferences_info_message;
      TextView marketingPreferencesInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferencesInfoMessage == null) {
        break missingId;
      }

      id = R.id.marketing_preferences_info_title;
      TextView marketingPreferencesInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferencesInfoTitle == null) {
        break missingId;
      }

      id = R.id.marketing_preferences_push_notifications_declined_settings_title;
      TextView marketingPreferencesPushNotificationsDeclinedSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferencesPushNotificationsDeclinedSettingsTitle == null) {
        break missingId;
      }

      id = R.id.marketing_preferences_push_notifications_title;
      MaterialSwitch marketingPreferencesPushNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferencesPushNotificationsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of another type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentMarketingPreferencesBinding((NestedScrollView) rootView, genericConfirm,
          marketingPreferencesEmailNotificationsTitle, marketingPreferencesInfoDisclaimer,
          marketingPreferencesInfoMessage, marketingPreferencesInfoTitle,
          marketingPreferencesPushNotificationsDeclinedSettingsTitle,
          marketingPreferencesPushNotificationsTitle);
    }
    // Example: if generic_confirm is found but the email switch is not, id still holds the email
    // switch id. Its resource name goes into the message, and the five lookups after it are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
