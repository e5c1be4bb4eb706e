/*
 * Binds the views of the not-enough-balance layout: a NestedScrollView root holding a
 * PrimaryButton and two TextViews. inflate loads the layout and hands its root to bind. bind looks
 * up each child by ID in a fixed order and builds the binding only when all three are found.
 * Otherwise it throws with the resource name of the first missing ID.
 */
package com.ralvivel.consumer.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.payment.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

public final class FragmentPaymentNotEnoughBalanceBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final PrimaryButton alertButtonAddIban;

    public final TextView paymentBottomsheetNotEnoughtWalletTitle;

    public final TextView subtitle;

    private FragmentPaymentNotEnoughBalanceBinding(NestedScrollView rootView, PrimaryButton alertButtonAddIban, TextView paymentBottomsheetNotEnoughtWalletTitle, TextView subtitle) {
        this.rootView = rootView;
        this.alertButtonAddIban = alertButtonAddIban;
        this.paymentBottomsheetNotEnoughtWalletTitle = paymentBottomsheetNotEnoughtWalletTitle;
        this.subtitle = subtitle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentPaymentNotEnoughBalanceBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentNotEnoughBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches by hand, so the binding wraps the layout root
        // and not the parent. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_payment_not_enough_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentNotEnoughBalanceBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the ID that was not found.
        missingId: {
            id = R.id.alert_button_add_iban;
            PrimaryButton alertButtonAddIban = ViewBindings.findChildViewById(rootView, id);
            if (alertButtonAddIban == null) {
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

            // The cast expects the layout root to be a NestedScrollView; any other root type
            // throws ClassCastException here.
            return new FragmentPaymentNotEnoughBalanceBinding((NestedScrollView) rootView, alertButtonAddIban,
                    paymentBottomsheetNotEnoughtWalletTitle, subtitle);
        }
        // Reached only through a break. getResourceName turns the int ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
