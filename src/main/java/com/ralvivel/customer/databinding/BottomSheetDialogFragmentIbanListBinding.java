/*
 * Holds the views of the bottom_sheet_dialog_fragment_iban_list layout: a LinearLayoutCompat root
 * with a title, a subtitle and the rvIban RecyclerView. The inflate overloads produce the root
 * view and hand it to bind. bind resolves the three children and wraps them together with the root
 * in a single immutable holder.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.customer.R;

public final class BottomSheetDialogFragmentIbanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView ibanSelectPopupSubtitle;

  @NonNull
  public final RecyclerView rvIban;

  @NonNull
  public final TextView selectIbanTitle;

  private BottomSheetDialogFragmentIbanListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView ibanSelectPopupSubtitle, @NonNull RecyclerView rvIban,
      @NonNull TextView selectIbanTitle) {
    this.rootView = rootView;
    this.ibanSelectPopupSubtitle = ibanSelectPopupSubtitle;
    this.rvIban = rvIban;
    this.selectIbanTitle = selectIbanTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFragmentIbanListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentIbanListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build layout parameters, and the
    // returned view is the layout root itself. That returned root is what bind expects.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_iban_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentIbanListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is subtitle, rvIban, then title. Each null breaks out of this block, so the
    // exception reports the earliest absent view in that order.
    missingId: {
      id = R.id.iban_select_popup_subtitle;
      TextView ibanSelectPopupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ibanSelectPopupSubtitle == null) {
        break missingId;
      }

      id = R.id.rvIban;
      // The RecyclerView is returned as found; setting its layout manager and adapter is up to
      // whoever holds this binding.
      RecyclerView rvIban = ViewBindings.findChildViewById(rootView, id);
      if (rvIban == null) {
        break missingId;
      }

      id = R.id.select_iban_title;
      TextView selectIbanTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectIbanTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; getRoot returns that same typed
      // reference.
      return new BottomSheetDialogFragmentIbanListBinding((LinearLayoutCompat) rootView,
          ibanSelectPopupSubtitle, rvIban, selectIbanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the id that failed, for example
    // the package's id/rvIban entry when the list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
