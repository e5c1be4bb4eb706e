package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.shared.loyalty.ui.composables.BudgetTiersBottomSheetContent
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

internal class LoyaltyEnabledTierBottomSheetContent(
    private val uiState: LoyaltyEnabledUiState,
    private val fragment: LoyaltyEnabledUserFragmentModern,
    private val onUser: (LoyaltyEnabledAction) -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The tier CTA goes straight to fragment.viewModel.onUser instead of the onUser callback,
        // so anything wrapping onUser never sees TierBottomSheetCTAClicked.
        BudgetTiersBottomSheetContent(
            loyaltyBonusUIState = uiState.bonusUIState,
            onTierCtaClicked = {
                fragment.viewModel.onUser(LoyaltyEnabledAction.TierBottomSheetCTAClicked)
            },
            onFaqClicked = { onUser(LoyaltyEnabledAction.GoToLoyaltyExtraFaq) },
        )
    }
}
