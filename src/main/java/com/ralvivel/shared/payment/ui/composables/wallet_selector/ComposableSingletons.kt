package com.ralvivel.shared.payment.ui.composables.wallet_selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

object ComposableSingletons {
    /**
     * Shows each wallet type selected once, then Balance again unselected and dimmed to half
     * opacity, so both states sit side by side.
     */
    internal val `lambda-998493200`: @Composable () -> Unit = @Composable {
        Column(
            modifier = Modifier.background(SatisTheme.colorScheme.background),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2)),
            horizontalAlignment = Alignment.Start,
        ) {
            WalletSelector(paymentWalletType = PaymentWalletType.Balance, onSelectPaymentWallet = {}, selected = true)
            WalletSelector(paymentWalletType = PaymentWalletType.MealVoucher, onSelectPaymentWallet = {}, selected = true)
            WalletSelector(paymentWalletType = PaymentWalletType.WelfareFringe, onSelectPaymentWallet = {}, selected = true)
            // onSelectPaymentWallet is left out here, so WalletSelector must give that parameter a
            // default.
            WalletSelector(paymentWalletType = PaymentWalletType.Balance, modifier = Modifier.alpha(0.5f), selected = false)
        }
    }
}
