/*
 * Renders the loyalty score card from the enabled-state UI model and wires up its three
 * interactions. Prize claims go back through the onUser callback as a ClaimPrize action. Bar and
 * info taps open bottom sheets directly on the fragment's child fragment manager, and the info tap
 * logs an analytics event first. Every displayed value comes from the progress, loading and prizes
 * parts of uiState.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyHowToReachPrizesBottomSheet
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyYourProgressBottomSheet
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyScoreCard
import com.ralvivel.shared.loyalty.ui.config.getHomeLoyaltyBarConfig
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * The hosting fragment is passed in because the bottom sheets and the analytics call use it
 * directly instead of going through onUser.
 */
@Composable
internal fun TooltipContent(
    uiState: LoyaltyEnabledUiState,
    onUser: (LoyaltyEnabledAction) -> Unit,
    fragment: LoyaltyEnabledUserFragmentLegacy,
) {
    // getHomeLoyaltyBarConfig is called twice with the same bar type: once for the title's level
    // name and once for the full config. The bar-click sheet shows the next level's type and
    // nextUpperValue, not the current balance.
    LoyaltyScoreCard(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_4),
                vertical = dimensionResource(id = R.dimen.spacing_2),
            ),
        progress = uiState.progressState.progress,
        upperBound = uiState.progressState.upperBound,
        title = getHomeLoyaltyBarConfig(uiState.progressState.loyaltyBarType).levelName,
        balance = uiState.progressState.balance,
        homeLoyaltyBarConfig = getHomeLoyaltyBarConfig(uiState.progressState.loyaltyBarType),
        uiState = uiState,
        isBarDataLoading = uiState.loadingState.isBarDataLoading,
        claimableChipList = uiState.prizesState.claimablePrizes,
        isClaimLoading = uiState.loadingState.isClaimDataLoading,
        onClaimClick = { onUser(LoyaltyEnabledAction.ClaimPrize(it)) },
        onBarClicked = {
            LoyaltyYourProgressBottomSheet.show(
                fragmentManager = fragment.childFragmentManager,
                loyaltyLevelType = uiState.progressState.loyaltyBarTypeNextLevel,
                points = uiState.progressState.nextUpperValue,
            )
        },
        onInfoClicked = {
            fragment.loyaltyAnalytics.progressBarClicked(OriginPage.LOYALTY)
            LoyaltyHowToReachPrizesBottomSheet.show(fragmentManager = fragment.childFragmentManager)
        },
    )
}
