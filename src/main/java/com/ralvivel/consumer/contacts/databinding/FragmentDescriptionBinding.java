/*
 * Binds the fragment_description layout, whose root is a LinearLayout, to typed references for
 * twelve required child views. The inflate overloads build the view tree without attaching it
 * during inflation, add it to the given parent afterwards if asked, and then hand off to bind.
 * bind resolves every id in sequence and either returns a fully populated binding or throws a
 * NullPointerException naming the first id absent from the tree.
 */
package com.ralvivel.consumer.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GiphyGridView;
import com.google.android.material.card.MaterialCardView;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.iconbutton.PrimaryIconButton;

public final class FragmentDescriptionBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public child references are final and checked non-null in bind before construction, so they
   * stay valid for the life of this binding.
   */
  @NonNull
  public final ImageView deleteText;

  @NonNull
  public final EmojiEditText description;

  @NonNull
  public final TextView fundraisingDescriptionPlaceholder;

  @NonNull
  public final PrimaryButton genericSave;

  @NonNull
  public final MaterialCardView gifHolder;

  @NonNull
  public final ConstraintLayout gifList;

  @NonNull
  public final TextView gifSelectorMessage;

  @NonNull
  public final TextView gifSelectorTitle;

  @NonNull
  public final GiphyGridView gifsGridView;

  @NonNull
  public final PrimaryIconButton removeGif;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final GPHMediaView selectedGifView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument here is null; parameter
   * order must match the call in bind, since five arguments are TextView or EditText-like types
   * that would compile if swapped.
   */
  private FragmentDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteText,
      @NonNull EmojiEditText description, @NonNull TextView fundraisingDescriptionPlaceholder,
      @NonNull PrimaryButton genericSave, @NonNull MaterialCardView gifHolder,
      @NonNull ConstraintLayout gifList, @NonNull TextView gifSelectorMessage,
      @NonNull TextView gifSelectorTitle, @NonNull GiphyGridView gifsGridView,
      @NonNull PrimaryIconButton removeGif, @NonNull EditText searchInput,
      @NonNull GPHMediaView selectedGifView) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.description = description;
    this.fundraisingDescriptionPlaceholder = fundraisingDescriptionPlaceholder;
    this.genericSave = genericSave;
    this.gifHolder = gifHolder;
    this.gifList = gifList;
    this.gifSelectorMessage = gifSelectorMessage;
    this.gifSelectorTitle = gifSelectorTitle;
    this.gifsGridView = gifsGridView;
    this.removeGif = removeGif;
    this.searchInput = searchInput;
    this.selectedGifView = selectedGifView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout params and left detached; the
   * caller must add getRoot to a container.
   */
  @NonNull
  public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout root
    // itself; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_description, parent, false);
    // parent is used here without a null check, so a caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated fragment_description layout; it is cast to
   * LinearLayout once all twelve children are found.
   */
  @NonNull
  public static FragmentDescriptionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // A break from any check below skips the return and leaves id holding the failing lookup, so
    // the error names exactly that view and none after it.
    missingId: {
      id = R.id.delete_text;
      ImageView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.description;
      EmojiEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fundraising_description_placeholder;
      TextView fundraisingDescriptionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fundraisingDescriptionPlaceholder == null) {
        break missingId;
      }

      id = R.id.generic_save;
      PrimaryButton genericSave = ViewBindings.findChildViewById(rootView, id);
      if (genericSave == null) {
        break missingId;
      }

      id = R.id.gif_holder;
      MaterialCardView gifHolder = ViewBindings.findChildViewById(rootView, id);
      if (gifHolder == null) {
        break missingId;
      }

      id = R.id.gif_list;
      ConstraintLayout gifList = ViewBindings.findChildViewById(rootView, id);
      if (gifList == null) {
        break missingId;
      }

      id = R.id.gif_selector_message;
      TextView gifSelectorMessage = ViewBindings.findChildViewById(rootView, id);
      if (gifSelectorMessage == null) {
        break missingId;
      }

      id = R.id.gif_selector_title;
      TextView gifSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (gifSelectorTitle == null) {
        break missingId;
      }

      id = R.id.gifsGridView;
      GiphyGridView gifsGridView = ViewBindings.findChildViewById(rootView, id);
      if (gifsGridView == null) {
        break missingId;
      }

      id = R.id.remove_gif;
      PrimaryIconButton removeGif = ViewBindings.findChildViewById(rootView, id);
      if (removeGif == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.selected_gif_view;
      GPHMediaView selectedGifView = ViewBindings.findChildViewById(rootView, id);
      if (selectedGifView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of a different class throws
      // ClassCastException here.
      return new FragmentDescriptionBinding((LinearLayout) rootView, deleteText, description,
          fundraisingDescriptionPlaceholder, genericSave, gifHolder, gifList, gifSelectorMessage,
          gifSelectorTitle, gifsGridView, removeGif, searchInput, selectedGifView);
    }
    // getResourceName maps the int id to its package:id/entry name. If searchInput were absent, id
    // would still be R.id.searchInput, because the ten earlier lookups succeeded and no later one
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
