/*
 * Picks the small icon composable for each wallet type and passes the tint through to it.
 */
package com.ralvivel.shared.payment.ui.composables.wallet_selector

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.ralvivel.consumer.composables.icon.SmallBalanceFeatureIcon
import com.ralvivel.consumer.composables.icon.SmallForkKnifeIcon
import com.ralvivel.consumer.composables.icon.SmallShoppingBenefitsIcon

@Composable
fun PaymentWalletIcon(walletType: PaymentWalletType, iconColor: Color = LocalContentColor.current) {
    // The when covers every case of the sealed interface, so adding a new wallet type stops
    // compilation until that type gets an icon here.
    when (walletType) {
        PaymentWalletType.Balance -> SmallBalanceFeatureIcon(iconColor)
        PaymentWalletType.MealVoucher -> SmallForkKnifeIcon(iconColor)
        PaymentWalletType.WelfareFringe -> SmallShoppingBenefitsIcon(iconColor)
    }
}
