package com.ralvivel.consumer.settings.bnpl

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.bnpl.api.models.WalletPriority
import com.ralvivel.consumer.composables.icon.RegularBalanceFeatureIcon
import com.ralvivel.consumer.composables.icon.RegularBankIcon
import com.ralvivel.consumer.resources.R

// Icon of a wallet source: balance icon for the Ralvivel balance, bank icon otherwise (also when the source is unknown).
internal class BnplSettingsOptionContentWalletIcon(
    private val wallet: WalletPriority,
) {
    @Composable
    operator fun invoke() {
        // A plain equality test, not an exhaustive when, so any other SourceType value shows the
        // bank icon.
        if (wallet.source == WalletPriority.SourceType.BALANCE) {
            // Both branches use the primary icon color, so only the glyph changes.
            RegularBalanceFeatureIcon(colorResource(R.color.icon_color_primary))
        } else {
            RegularBankIcon(colorResource(R.color.icon_color_primary))
        }
    }
}
