/*
 * Holds typed references to the views of the fragment_underage_edit_parent_info layout so callers
 * reach them without repeated id lookups. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up fifteen child views by id in a fixed order and,
 * once all are found, passes them with the root to the private constructor. A missing view stops
 * bind at the first absent id and throws a NullPointerException naming it, so an instance only
 * exists with every field set.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvivel.consumer.signup.R;
import com.ralvivel.consumer.views.NavigationItemView;
import com.ralvivel.consumer.views.TextInputLayoutFixed;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentUnderageEditParentInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; its type follows the
   * cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is a child view found by bind under the matching id; being final, it points
   * at the same view object for the life of this binding.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  @NonNull
  public final TextInputEditText editSurname;

  @NonNull
  public final CircularProgressIndicator generalLoader;

  @NonNull
  public final PrimaryButton genericNext;

  /**
   * name, number and surname hold the views with those ids, typed TextInputLayoutFixed, and are
   * separate objects from the TextInputEditText fields editName, editPhoneNumber and editSurname.
   */
  @NonNull
  public final TextInputLayoutFixed name;

  @NonNull
  public final TextInputLayoutFixed number;

  @NonNull
  public final NavigationItemView phonePrefix;

  @NonNull
  public final TextInputLayoutFixed surname;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView underageEditParentInfoDescription;

  @NonNull
  public final TextView underageEditParentInfoTitle;

  @NonNull
  public final TextView underageParentInfoRejectMessage;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentUnderageEditParentInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextInputEditText editName,
      @NonNull TextInputEditText editPhoneNumber, @NonNull TextInputEditText editSurname,
      @NonNull CircularProgressIndicator generalLoader, @NonNull PrimaryButton genericNext,
      @NonNull TextInputLayoutFixed name, @NonNull TextInputLayoutFixed number,
      @NonNull NavigationItemView phonePrefix, @NonNull TextInputLayoutFixed surname,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvContactUs,
      @NonNull TextView underageEditParentInfoDescription,
      @NonNull TextView underageEditParentInfoTitle,
      @NonNull TextView underageParentInfoRejectMessage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
    this.editSurname = editSurname;
    this.generalLoader = generalLoader;
    this.genericNext = genericNext;
    this.name = name;
    this.number = number;
    this.phonePrefix = phonePrefix;
    this.surname = surname;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
    this.underageEditParentInfoDescription = underageEditParentInfoDescription;
    this.underageEditParentInfoTitle = underageEditParentInfoTitle;
    this.underageParentInfoRejectMessage = underageParentInfoRejectMessage;
  }

  /**
   * Returns the root that bind received, already cast, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentUnderageEditParentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderageEditParentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_underage_edit_parent_info, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderageEditParentInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break reports exactly the first absent
      // view; if appbar through generalLoader are found but generic_next is not, id equals
      // R.id.generic_next and the later ids are never tried.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.editName;
      TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPhoneNumber;
      TextInputEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editSurname;
      TextInputEditText editSurname = ViewBindings.findChildViewById(rootView, id);
      if (editSurname == null) {
        break missingId;
      }

      id = R.id.generalLoader;
      CircularProgressIndicator generalLoader = ViewBindings.findChildViewById(rootView, id);
      if (generalLoader == null) {
        break missingId;
      }

      id = R.id.generic_next;
      PrimaryButton genericNext = ViewBindings.findChildViewById(rootView, id);
      if (genericNext == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayoutFixed name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextInputLayoutFixed number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.phone_prefix;
      NavigationItemView phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.id.surname;
      TextInputLayoutFixed surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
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

      id = R.id.underage_edit_parent_info_description;
      TextView underageEditParentInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (underageEditParentInfoDescription == null) {
        break missingId;
      }

      id = R.id.underage_edit_parent_info_title;
      TextView underageEditParentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (underageEditParentInfoTitle == null) {
        break missingId;
      }

      id = R.id.underage_parent_info_reject_message;
      TextView underageParentInfoRejectMessage = ViewBindings.findChildViewById(rootView, id);
      if (underageParentInfoRejectMessage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new FragmentUnderageEditParentInfoBinding((CoordinatorLayout) rootView, appbar,
          editName, editPhoneNumber, editSurname, generalLoader, genericNext, name, number,
          phonePrefix, surname, toolbar, tvContactUs, underageEditParentInfoDescription,
          underageEditParentInfoTitle, underageParentInfoRejectMessage);
    }
    // getResourceName turns the integer id into a name of the form package:type/entry, for example
    // one ending in id/generic_next, and throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised here with the view's name, so it points at the layout instead of at a
    // later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
