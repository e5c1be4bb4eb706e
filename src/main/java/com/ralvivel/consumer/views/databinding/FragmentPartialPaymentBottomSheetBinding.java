/*
 * Collects typed references to every child view the partial payment bottom sheet needs, from plain
 * text and a button to custom animated circles and an animated line. The class is a thin holder:
 * inflate builds the view tree and hands it to bind, and bind alone decides whether that tree is
 * usable. Every field is final and non-null after construction, so callers use any view without
 * null checks. This only works for layouts that carry all twelve IDs.
 */
package com.ralvivel.consumer.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.CircularAnimatedView;
import com.ralvivel.consumer.views.CircularFilledAnimatedView;
import com.ralvivel.consumer.views.R;
import com.ralvivel.consumer.views.VerticallyAnimatedLine;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentPartialPaymentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blackTitle;

  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final ImageView firstCheckIcon;

  /**
   * Typed as CircularFilledAnimatedView, unlike secondCircle; the view declared under this ID must
   * be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularFilledAnimatedView firstCircle;

  /**
   * A ConstraintLayout of its own, found under the root, separate from the ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout firstRowLayout;

  @NonNull
  public final TextView graySubtitle;

  @NonNull
  public final TextView redTitle;

  @NonNull
  public final ImageView secondCheckIcon;

  @NonNull
  public final CircularAnimatedView secondCircle;

  @NonNull
  public final ConstraintLayout secondRowLayout;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final VerticallyAnimatedLine verticalLine;

  /**
   * Takes thirteen views in the same order that bind finds them; keep this list, the fields and
   * bind aligned whenever an ID is added or removed.
   */
  private FragmentPartialPaymentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blackTitle, @NonNull PrimaryButton button,
      @NonNull ImageView firstCheckIcon, @NonNull CircularFilledAnimatedView firstCircle,
      @NonNull ConstraintLayout firstRowLayout, @NonNull TextView graySubtitle,
      @NonNull TextView redTitle, @NonNull ImageView secondCheckIcon,
      @NonNull CircularAnimatedView secondCircle, @NonNull ConstraintLayout secondRowLayout,
      @NonNull LinearLayout textLayout, @NonNull VerticallyAnimatedLine verticalLine) {
    this.rootView = rootView;
    this.blackTitle = blackTitle;
    this.button = button;
    this.firstCheckIcon = firstCheckIcon;
    this.firstCircle = firstCircle;
    this.firstRowLayout = firstRowLayout;
    this.graySubtitle = graySubtitle;
    this.redTitle = redTitle;
    this.secondCheckIcon = secondCheckIcon;
    this.secondCircle = secondCircle;
    this.secondRowLayout = secondRowLayout;
    this.textLayout = textLayout;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartialPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartialPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens in the branch below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_partial_payment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartialPaymentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either succeeds or breaks out with id left on the failing ID; if secondCircle is
    // missing, the eight earlier lookups succeed, the message names secondCircle, and the last
    // three are never searched.
    missingId: {
      id = R.id.blackTitle;
      TextView blackTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackTitle == null) {
        break missingId;
      }

      id = R.id.button;
      PrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.firstCheckIcon;
      ImageView firstCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckIcon == null) {
        break missingId;
      }

      id = R.id.firstCircle;
      CircularFilledAnimatedView firstCircle = ViewBindings.findChildViewById(rootView, id);
      if (firstCircle == null) {
        break missingId;
      }

      id = R.id.firstRowLayout;
      ConstraintLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.graySubtitle;
      TextView graySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (graySubtitle == null) {
        break missingId;
      }

      id = R.id.redTitle;
      TextView redTitle = ViewBindings.findChildViewById(rootView, id);
      if (redTitle == null) {
        break missingId;
      }

      id = R.id.secondCheckIcon;
      ImageView secondCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckIcon == null) {
        break missingId;
      }

      id = R.id.secondCircle;
      CircularAnimatedView secondCircle = ViewBindings.findChildViewById(rootView, id);
      if (secondCircle == null) {
        break missingId;
      }

      id = R.id.secondRowLayout;
      ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      VerticallyAnimatedLine verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type fails here with
      // ClassCastException after all twelve lookups pass.
      return new FragmentPartialPaymentBottomSheetBinding((ConstraintLayout) rootView, blackTitle,
          button, firstCheckIcon, firstCircle, firstRowLayout, graySubtitle, redTitle,
          secondCheckIcon, secondCircle, secondRowLayout, textLayout, verticalLine);
    }
    // getResourceName turns the integer ID back into its resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
