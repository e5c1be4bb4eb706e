/*
 * Gives typed access to the eighteen child views of the activity_contact_selection layout and to
 * its LinearLayout root. The inflate overloads create the tree and pass it to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind looks the children up one by one in a
 * fixed order. It calls the private constructor only once all of them are found, and otherwise
 * throws a NullPointerException naming the first id that was absent. As a result, an instance
 * never exists with a null public field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.divider.MaterialDivider;
import com.ralvivel.consumer.contacts.R;
import com.ralvivel.consumer.views.SatisRecycler;
import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.consumer.views.iconbutton.TertiaryIconButton;

public final class ActivityContactSelectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to LinearLayout, so a root of another
   * type fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addNumber;

  @NonNull
  public final MaterialDivider addNumberDivider;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TertiaryIconButton backButton;

  @NonNull
  public final TextView contactsTableAddNew;

  @NonNull
  public final LinearLayout extraContainer;

  @NonNull
  public final LinearLayout favoritesContainer;

  @NonNull
  public final RecyclerView favoritesRecent;

  @NonNull
  public final PrimaryButton genericNext;

  @NonNull
  public final ConstraintLayout myNumber;

  @NonNull
  public final ImageView myNumberImage;

  @NonNull
  public final TextView myNumberValue;

  @NonNull
  public final TextView payMobileMyPhone;

  @NonNull
  public final LinearLayout personalContainer;

  @NonNull
  public final SatisRecycler satisRecycler;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Typed as a LinearLayout because that is the type bind assigns it in this layout. The same id
   * name resolves to other view types in other layouts, so its type can't be assumed from the name
   * alone.
   */
  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so the only way to obtain an instance is through bind. bind has already checked that
   * every argument is non-null before calling this.
   */
  private ActivityContactSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addNumber, @NonNull MaterialDivider addNumberDivider,
      @NonNull AppBarLayout appBar, @NonNull TertiaryIconButton backButton,
      @NonNull TextView contactsTableAddNew, @NonNull LinearLayout extraContainer,
      @NonNull LinearLayout favoritesContainer, @NonNull RecyclerView favoritesRecent,
      @NonNull PrimaryButton genericNext, @NonNull ConstraintLayout myNumber,
      @NonNull ImageView myNumberImage, @NonNull TextView myNumberValue,
      @NonNull TextView payMobileMyPhone, @NonNull LinearLayout personalContainer,
      @NonNull SatisRecycler satisRecycler, @NonNull EditText searchView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.addNumber = addNumber;
    this.addNumberDivider = addNumberDivider;
    this.appBar = appBar;
    this.backButton = backButton;
    this.contactsTableAddNew = contactsTableAddNew;
    this.extraContainer = extraContainer;
    this.favoritesContainer = favoritesContainer;
    this.favoritesRecent = favoritesRecent;
    this.genericNext = genericNext;
    this.myNumber = myNumber;
    this.myNumberImage = myNumberImage;
    this.myNumberValue = myNumberValue;
    this.payMobileMyPhone = payMobileMyPhone;
    this.personalContainer = personalContainer;
    this.satisRecycler = satisRecycler;
    this.searchView = searchView;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind. Hosts typically hand this to setContentView or add
    // it to a parent when inflate wasn't asked to attach.
    return rootView;
  }

  @NonNull
  public static ActivityContactSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root, but the attach
    // flag is always false here. Adding the view is done separately so it happens only when
    // attachToParent is true, which in turn needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor call and jumps to the error path. Because
    // id is reassigned before each lookup, it always identifies the view that failed.
    missingId: {
      // Each lookup assigns its result to a local of the expected type. If the id matches a view
      // of a different class, the assignment throws ClassCastException instead of breaking out.
      id = R.id.add_number;
      LinearLayout addNumber = ViewBindings.findChildViewById(rootView, id);
      if (addNumber == null) {
        break missingId;
      }

      id = R.id.add_number_divider;
      MaterialDivider addNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (addNumberDivider == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      TertiaryIconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contacts_table_add_new;
      TextView contactsTableAddNew = ViewBindings.findChildViewById(rootView, id);
      if (contactsTableAddNew == null) {
        break missingId;
      }

      id = R.id.extra_container;
      LinearLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

      id = R.id.favorites_container;
      LinearLayout favoritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoritesContainer == null) {
        break missingId;
      }

      id = R.id.favorites_recent;
      RecyclerView favoritesRecent = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecent == null) {
        break missingId;
      }

      id = R.id.generic_next;
      PrimaryButton genericNext = ViewBindings.findChildViewById(rootView, id);
      if (genericNext == null) {
        break missingId;
      }

      id = R.id.myNumber;
      ConstraintLayout myNumber = ViewBindings.findChildViewById(rootView, id);
      if (myNumber == null) {
        break missingId;
      }

      id = R.id.myNumberImage;
      ImageView myNumberImage = ViewBindings.findChildViewById(rootView, id);
      if (myNumberImage == null) {
        break missingId;
      }

      id = R.id.myNumberValue;
      TextView myNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (myNumberValue == null) {
        break missingId;
      }

      id = R.id.pay_mobile_my_phone;
      TextView payMobileMyPhone = ViewBindings.findChildViewById(rootView, id);
      if (payMobileMyPhone == null) {
        break missingId;
      }

      id = R.id.personal_container;
      LinearLayout personalContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalContainer == null) {
        break missingId;
      }

      id = R.id.satisRecycler;
      SatisRecycler satisRecycler = ViewBindings.findChildViewById(rootView, id);
      if (satisRecycler == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The last required view. It is checked after the other seventeen, so an earlier gap is
      // reported first.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast succeeds only when the root of the bound tree is a LinearLayout, matching the
      // type returned by getRoot.
      return new ActivityContactSelectionBinding((LinearLayout) rootView, addNumber,
          addNumberDivider, appBar, backButton, contactsTableAddNew, extraContainer,
          favoritesContainer, favoritesRecent, genericNext, myNumber, myNumberImage, myNumberValue,
          payMobileMyPhone, personalContainer, satisRecycler, searchView, swipeLayout, toolbar);
    }
    // Turns the numeric id into a readable name of the form package:id/entry. For example, if
    // searchView is the first absent view, id holds R.id.searchView, and the message ends in
    // id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
