/*
 * Builds the budget tiers bottom sheet body for the legacy loyalty fragment. The main button sends
 * an action to the view model, and the more-info link opens the configured terms string in an
 * external viewer.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.shared.loyalty.ui.composables.BudgetTiersBottomSheetContent
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * Content of the budget tiers bottom sheet.
 */
@Composable
internal fun LoyaltyEnabledUserFragmentLegacy.LoyaltyEnabledUserContentLegacyBottomSheetContent(
    uiState: LoyaltyEnabledUiState,
    context: Context,
) {
    BudgetTiersBottomSheetContent(
        state = uiState.bonusUIState,
        onButtonClicked = { viewModel.onUser(LoyaltyEnabledAction.TierBottomSheetCTAClicked) },
        onMoreInfoClicked = {
            sessionVariables.config.loyaltyProgram?.ecbLoyaltyTermsAndConditions?.apply {
                // This runs only when the program config and its terms string are both non-null.
                // The string becomes the URI to view.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(this))
                )
            }
        }
    )
}
