/*
 * Fills the tier bottom sheet from uiState.bonusUIState and turns its two buttons into loyalty
 * actions.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.shared.loyalty.ui.composables.BudgetTiersBottomSheetContent
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

@Composable
internal fun LoyaltyEnabledTierSheetContent(
    uiState: LoyaltyEnabledUiState,
    fragment: LoyaltyEnabledUserFragmentModern,
    onUser: (LoyaltyEnabledAction) -> Unit,
) {
    // The CTA goes straight to fragment.viewModel.onUser, while More info goes through onUser, so
    // passing a different onUser changes only the More info path.
    BudgetTiersBottomSheetContent(
        state = uiState.bonusUIState,
        onButtonClicked = {
            fragment.viewModel.onUser(LoyaltyEnabledAction.TierBottomSheetCTAClicked)
        },
        onMoreInfoClicked = { onUser(LoyaltyEnabledAction.GoToLoyaltyExtraFaq) },
    )
}
