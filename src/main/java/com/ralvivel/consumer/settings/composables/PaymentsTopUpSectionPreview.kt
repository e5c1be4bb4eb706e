package com.ralvivel.consumer.settings.composables

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.settings.PaymentsTopUpSectionUiState

internal object PaymentsTopUpSectionPreviewKt {
    
    @Composable
    fun invoke() {
        // Every flag is true so all rows appear; the limit is preformatted display text.
        PaymentsTopUpSection(PaymentsTopUpSectionUiState(isGlobalPfmEnabled = true, globalMonthlyTopupLimit = "€500/mese", isWelfareEnabled = true, isCardTopUpEnabled = true, isBankTopUpEnabled = true)) {}
    }
}
