package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyHowToReachPrizesBottomSheet
import com.ralvivel.consumer.loyalty.ui.composables.BudgetBonusWidget
import com.ralvivel.consumer.loyalty.ui.composables.EarnedPointsWidgetNew
import com.ralvivel.consumer.loyalty.ui.composables.FeaturedServicesWidget
import com.ralvivel.consumer.loyalty.ui.composables.LoyaltyHeader
import com.ralvivel.consumer.loyalty.ui.composables.LoyaltyScoreCardNew
import com.ralvivel.consumer.loyalty.ui.composables.EarnPointsBox
import com.ralvivel.consumer.loyalty.ui.composables.UsePointsBox
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.consumer.loyalty.ui.tutorial.LoyaltyTutorialBottomSheetFragment
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.loyalty.ui.composables.ActivitiesWidgetCard
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * The fragment gives access to its view model and its child fragment manager, which the bottom
 * sheets use. onUser carries the prize claims and service clicks.
 */
internal class LoyaltyEnabledUserPullToRefreshContent(
    private val innerPadding: PaddingValues,
    private val scrollState: ScrollState,
    private val uiState: LoyaltyEnabledUiState,
    private val fragment: LoyaltyEnabledUserFragmentModern,
    private val onUser: (LoyaltyEnabledAction) -> Unit,
) {
    @Composable
    operator fun invoke(pullToRefreshBox: BoxScope) {

        // Padding is applied before verticalScroll, so the inner padding stays outside the
        // scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // The click is tracked on the view model before the sheet is shown on the fragment's
            // child manager. The score card below repeats the same pair.
            LoyaltyHeader(
                uiState = uiState,
                onInfoButtonClick = {
                    fragment.viewModel.onUser(LoyaltyEnabledAction.TrackInfoClicked)
                    LoyaltyHowToReachPrizesBottomSheet.show(fragment.childFragmentManager)
                },
                areDataLoading = uiState.loadingState.areHeaderDataLoading
            )

            // Prize actions are wrapped in ClaimPrize and sent through onUser. Tracking calls go
            // straight to the fragment's view model.
            LoyaltyScoreCardNew(
                uiState = uiState,
                onAction = { action -> onUser(LoyaltyEnabledAction.ClaimPrize(action = action)) },
                areDataLoading = uiState.loadingState.areHeaderDataLoading,
                onInfoButtonClick = {
                    fragment.viewModel.onUser(LoyaltyEnabledAction.TrackInfoClicked)
                    LoyaltyHowToReachPrizesBottomSheet.show(fragment.childFragmentManager)
                }
            )

            // The IntrinsicSize.Max height, together with fillMaxHeight on both boxes, stretches
            // the shorter box to match the taller one. The two weight(1f) boxes split the
            // remaining width evenly around the spacer.
            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_10))
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Tutorial indices are 0 for earning and 1 for using. The understood-tutorial
                // callback maps the returned type back with the same 0/1 scheme. Both boxes show
                // loading from isRefreshing, not from loadingState.
                EarnPointsBox(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    onTutorialBoxClick = {
                        fragment.viewModel.onUser(LoyaltyEnabledAction.TrackTutorialBox(0))
                        LoyaltyTutorialBottomSheetFragment.show(
                            fragmentManager = fragment.childFragmentManager,
                            tutorialType = LoyaltyTutorialBottomSheetFragment.TutorialType.EARN_POINTS,
                            bottomSheetContent = uiState.tutorialState.tutorialImagesHowToEarn,
                            function = { tutorialType ->
                                fragment.viewModel.onUser(
                                    LoyaltyEnabledAction.TrackUnderstoodTutorial(
                                        if (tutorialType == LoyaltyTutorialBottomSheetFragment.TutorialType.EARN_POINTS) 0
                                        else 1
                                    )
                                )
                            }
                        )
                    },
                    areDataLoading = uiState.isRefreshing,
                )

                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))

                UsePointsBox(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    onTutorialBoxClick = {
                        fragment.viewModel.onUser(LoyaltyEnabledAction.TrackTutorialBox(1))
                        LoyaltyTutorialBottomSheetFragment.show(
                            fragmentManager = fragment.childFragmentManager,
                            tutorialType = LoyaltyTutorialBottomSheetFragment.TutorialType.USE_POINTS,
                            bottomSheetContent = uiState.tutorialState.tutorialImagesHowToSpend,
                            function = { tutorialType ->
                                fragment.viewModel.onUser(
                                    LoyaltyEnabledAction.TrackUnderstoodTutorial(
                                        if (tutorialType == LoyaltyTutorialBottomSheetFragment.TutorialType.EARN_POINTS) 0
                                        else 1
                                    )
                                )
                            }
                        )
                    },
                    areDataLoading = uiState.isRefreshing,
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // Below a budget of 7500 the budget bonus widget sits above the activities, otherwise at the bottom
            if (uiState.showBudgetBonusWidget && uiState.bonusUIState.userBudget < 7500L) {
                BudgetBonusWidget(
                    bonusState = uiState.bonusUIState,
                    onBadgeButtonClick = {
                        fragment.viewModel.onUser(LoyaltyEnabledAction.SetBudgeButtonClicked)
                    }
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            }

            // The card needs more than two movements, or a load in progress, so a placeholder can
            // show while loading. With zero to two loaded movements, neither the card nor the
            // earned points widget is shown.
            if (uiState.movements.size > 2 || uiState.loadingState.areMovementsLoading) {
                ActivitiesWidgetCard(
                    movements = uiState.movements,
                    showMovementsDetailsButtonClick = {
                        fragment.viewModel.onUser(LoyaltyEnabledAction.SeeAllTransactionsClicked)
                    },
                    areDataLoading = uiState.loadingState.areMovementsLoading
                )

                if (uiState.pointsEarned != 0L && !uiState.loadingState.areMovementsLoading)
                    // The -8dp offset and the negative zIndex draw this widget partly under the
                    // activities card. It appears only while that card is shown and not loading,
                    // and is skipped when the earned points are exactly zero.
                    EarnedPointsWidgetNew(
                        pointsEarned = uiState.pointsEarned,
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = (-8).dp)
                            .zIndex(-1f)
                    )
            }

            if (uiState.featuredServices.isNotEmpty()) {
                FeaturedServicesWidget(
                    featuredServices = uiState.featuredServices,
                    onClick = { id -> onUser(LoyaltyEnabledAction.OnServiceItemClick(id = id)) },
                    shouldShowTitle = true
                )
            }

            // This check must stay the exact complement of the one above: with the flag on, the
            // widget appears exactly once. A change to the 7500 threshold in one place without the
            // other would show it twice or not at all.
            if (uiState.showBudgetBonusWidget && uiState.bonusUIState.userBudget >= 7500L) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                BudgetBonusWidget(
                    bonusState = uiState.bonusUIState,
                    onBadgeButtonClick = {
                        fragment.viewModel.onUser(LoyaltyEnabledAction.SetBudgeButtonClicked)
                    }
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_20)))
        }
    }
}
