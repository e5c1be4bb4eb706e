/*
 * Defines the closed set of payment wallets, each a singleton holding the string resource id for
 * its display label; PaymentWalletIcon switches over these same three cases.
 */
package com.ralvivel.shared.payment.ui.composables.wallet_selector

import com.ralvivel.consumer.resources.R

sealed interface PaymentWalletType {
    val labelResId: Int
    data object Balance : PaymentWalletType {
        override val labelResId: Int = R.string.primary_wallet_balance
    }
    data object MealVoucher : PaymentWalletType {
        override val labelResId: Int = R.string.primary_wallet_meal_vouchers
    }
    data object WelfareFringe : PaymentWalletType {
        override val labelResId: Int = R.string.primary_wallet_welfare_fringe
    }
}
