/*
 * Binds the new loyalty card form. Its LinearLayout root contains eighteen required views, among
 * them text inputs, radio buttons, a colour list, a progress indicator and a floating action
 * button. bind finds each view by id in a fixed order and passes them all to the private
 * constructor, so every public field is set once and is non-null. inflate inflates the layout and
 * ends in bind, while bind alone serves a tree that was inflated elsewhere.
 */
package com.ralvivel.consumer.loyaltycards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.loyaltycards.R;
import com.ralvivel.consumer.views.button.SecondaryButton;

public final class ActivityNewLoyaltyCardBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. The other fields are public so the screen can
   * use each view without a further lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextView colorDescription;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * SecondaryButton comes from com.ralvivel.consumer.views.button. bind looks it up like any
   * framework view, so the view with the generic_copy id must be that class or a subclass.
   */
  @NonNull
  public final SecondaryButton genericCopy;

  @NonNull
  public final ImageView glare;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerViewColors;

  @NonNull
  public final RadioButton shortcutBarcodeTitle;

  @NonNull
  public final RadioButton shortcutQrTitle;

  @NonNull
  public final LinearLayout taxCodeTitleBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityNewLoyaltyCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardView card, @NonNull TextView code,
      @NonNull TextInputEditText codeInput, @NonNull TextView colorDescription,
      @NonNull FloatingActionButton fab, @NonNull SecondaryButton genericCopy,
      @NonNull ImageView glare, @NonNull TextView name, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText noteInput, @NonNull CircularProgressIndicator progress,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerViewColors,
      @NonNull RadioButton shortcutBarcodeTitle, @NonNull RadioButton shortcutQrTitle,
      @NonNull LinearLayout taxCodeTitleBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.card = card;
    this.code = code;
    this.codeInput = codeInput;
    this.colorDescription = colorDescription;
    this.fab = fab;
    this.genericCopy = genericCopy;
    this.glare = glare;
    this.name = name;
    this.nameInput = nameInput;
    this.noteInput = noteInput;
    this.progress = progress;
    this.radioGroup = radioGroup;
    this.recyclerViewColors = recyclerViewColors;
    this.shortcutBarcodeTitle = shortcutBarcodeTitle;
    this.shortcutQrTitle = shortcutQrTitle;
    this.taxCodeTitleBar = taxCodeTitleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false. The addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoyaltyCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception reports when several views are
      // missing. toolbar comes last, so if only it is absent, seventeen lookups succeed before the
      // block exits at R.id.toolbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_input;
      // As with every lookup here, the declared local type fixes the class that the generic
      // findChildViewById returns. The code_input, name_input and note_input views must each be a
      // TextInputEditText, and a mismatched view fails with ClassCastException at its assignment.
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.color_description;
      TextView colorDescription = ViewBindings.findChildViewById(rootView, id);
      if (colorDescription == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.generic_copy;
      SecondaryButton genericCopy = ViewBindings.findChildViewById(rootView, id);
      if (genericCopy == null) {
        break missingId;
      }

      id = R.id.glare;
      ImageView glare = ViewBindings.findChildViewById(rootView, id);
      if (glare == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.note_input;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewColors;
      RecyclerView recyclerViewColors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColors == null) {
        break missingId;
      }

      id = R.id.shortcut_barcode_title;
      RadioButton shortcutBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortcutBarcodeTitle == null) {
        break missingId;
      }

      id = R.id.shortcut_qr_title;
      RadioButton shortcutQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortcutQrTitle == null) {
        break missingId;
      }

      id = R.id.tax_code_title_bar;
      LinearLayout taxCodeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeTitleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root type throws ClassCastException
      // even when all eighteen children were found.
      return new ActivityNewLoyaltyCardBinding((LinearLayout) rootView, appbar, card, code,
          codeInput, colorDescription, fab, genericCopy, glare, name, nameInput, noteInput,
          progress, radioGroup, recyclerViewColors, shortcutBarcodeTitle, shortcutQrTitle,
          taxCodeTitleBar, toolbar);
    }
    // When the block is left, id still holds the value of the failed lookup, so getResourceName
    // yields its package:id/entry name for the message. For example, the name ends in
    // id/shortcut_qr_title if that radio button is absent and every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
