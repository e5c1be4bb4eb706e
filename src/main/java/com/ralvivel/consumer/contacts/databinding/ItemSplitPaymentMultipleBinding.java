/*
 * Looks up a participant row's five child views once and keeps them as fields. inflate builds the
 * layout and passes its root to bind. bind finds each child by id in field order and throws,
 * naming the first missing one, or builds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralvivel.consumer.contacts.R;

/**
 * Binds item_split_payment_multiple, one participant of a split payment: picture, name, share, lock and remove.
 */
public final class ItemSplitPaymentMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView images;

  @NonNull
  public final TextView userName;

  /**
   * Typed as EditText, so callers can read and change the entered share directly; the layout must
   * use an EditText under this id.
   */
  @NonNull
  public final EditText userInput;

  @NonNull
  public final ImageView userLock;

  @NonNull
  public final ImageView removeUser;

  private ItemSplitPaymentMultipleBinding(@NonNull LinearLayout rootView, @NonNull ImageView images, @NonNull TextView userName, @NonNull EditText userInput, @NonNull ImageView userLock, @NonNull ImageView removeUser) {
    this.rootView = rootView;
    this.images = images;
    this.userName = userName;
    this.userInput = userInput;
    this.userLock = userLock;
    this.removeUser = removeUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitPaymentMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitPaymentMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.item_split_payment_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitPaymentMultipleBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this block, so the code after it runs only when a view is
    // absent.
    missingId: {
      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_input;
      // The search covers the root's children; a view of another type under this id would not be
      // an EditText.
      EditText userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      id = R.id.user_lock;
      ImageView userLock = ViewBindings.findChildViewById(rootView, id);
      if (userLock == null) {
        break missingId;
      }

      id = R.id.remove_user;
      ImageView removeUser = ViewBindings.findChildViewById(rootView, id);
      if (removeUser == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemSplitPaymentMultipleBinding((LinearLayout) rootView, images, userName, userInput, userLock, removeUser);
    }
    // Turns the failed id into its resource name; for example, a missing remove icon gives the
    // name of R.id.remove_user.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, since every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
