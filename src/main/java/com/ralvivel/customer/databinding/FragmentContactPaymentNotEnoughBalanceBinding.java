/*
 * Gives typed access to the three views of the not-enough-balance payment layout, whose root is a
 * NestedScrollView. inflate inflates that layout and passes the root to bind. bind finds the
 * instant top-up button and both text views by id and builds the instance, or throws naming the
 * first id that is absent.
 */
package com.ralvivel.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.views.button.PrimaryButton;
import com.ralvivel.customer.R;

public final class FragmentContactPaymentNotEnoughBalanceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PrimaryButton instantTopUp;

  @NonNull
  public final TextView paymentBottomsheetNotEnoughtWalletTitle;

  @NonNull
  public final TextView subtitle;

  /**
   * Private so that an instance exists only once bind has found all three views.
   */
  private FragmentContactPaymentNotEnoughBalanceBinding(@NonNull NestedScrollView rootView,
      @NonNull PrimaryButton instantTopUp,
      @NonNull TextView paymentBottomsheetNotEnoughtWalletTitle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.instantTopUp = instantTopUp;
    this.paymentBottomsheetNotEnoughtWalletTitle = paymentBottomsheetNotEnoughtWalletTitle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactPaymentNotEnoughBalanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactPaymentNotEnoughBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from its layout params, while attach
    // false keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_contact_payment_not_enough_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactPaymentNotEnoughBalanceBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.instant_top_up;
      PrimaryButton instantTopUp = ViewBindings.findChildViewById(rootView, id);
      if (instantTopUp == null) {
        break missingId;
      }

      id = R.id.payment_bottomsheet_not_enought_wallet_title;
      TextView paymentBottomsheetNotEnoughtWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomsheetNotEnoughtWalletTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView without a check, so bind suits only this layout's
      // root.
      return new FragmentContactPaymentNotEnoughBalanceBinding((NestedScrollView) rootView,
          instantTopUp, paymentBottomsheetNotEnoughtWalletTitle, subtitle);
    }
    // Reached only by a break above; id then holds the first id that failed, in the order instant
    // top-up, title, subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
