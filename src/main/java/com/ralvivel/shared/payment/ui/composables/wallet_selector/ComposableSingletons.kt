/*
 * Renders a design-time preview that stacks four WalletSelector rows on the theme background. The
 * first three show one wallet type each with a chevron, and the last is a Balance row at half
 * opacity without a chevron.
 */
package com.ralvivel.shared.payment.ui.composables.wallet_selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * This function is private and nothing in this file calls it, so only the preview tooling invokes
 * it, not app code.
 */
@Preview
@Composable
private fun WalletSelectorStatesPreview() {
    Column(
        modifier = Modifier.background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2)),
        horizontalAlignment = Alignment.Start,
    ) {
        WalletSelector(walletType = PaymentWalletType.Balance, onClick = {}, showChevron = true)
        WalletSelector(walletType = PaymentWalletType.MealVoucher, onClick = {}, showChevron = true)
        WalletSelector(walletType = PaymentWalletType.WelfareFringe, onClick = {}, showChevron = true)
        // onClick is left out here, so this row gets no click handling.
        WalletSelector(walletType = PaymentWalletType.Balance, modifier = Modifier.alpha(0.5f), showChevron = false)
    }
}
