/*
 * Builds the scrolling body of the loyalty screen for a user with loyalty enabled, in two
 * variants: one for the legacy fragment and one for the modern fragment. Each reads a single
 * LoyaltyEnabledUiState, decides widget by widget from its lists, flags and loading fields whether
 * to show it, and stacks the widgets in a vertically scrolling Column whose ScrollState and
 * padding come from the caller. User actions leave in three ways: some go through the onUser
 * callback, others call the fragment's viewModel.onUser directly, and some also open a bottom
 * sheet on the fragment's childFragmentManager. Neither function holds state of its own; the only
 * thing either one writes is the isVisible flag on the tooltip state the caller passes in.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.tooltip.StandardTooltip
import com.ralvivel.consumer.composables.tooltip.TooltipPopupState
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyInfoBottomSheet
import com.ralvivel.consumer.loyalty.ui.composables.BudgetBonusWidget
import com.ralvivel.consumer.loyalty.ui.composables.EarnedPointsWidget
import com.ralvivel.consumer.loyalty.ui.composables.FeaturedServicesWidget
import com.ralvivel.consumer.loyalty.ui.composables.GetInspiredWidget
import com.ralvivel.consumer.loyalty.ui.composables.HowItWorksWidget
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.ActivitiesWidgetCard
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyHowToReachPrizesBottomSheet
import com.ralvivel.consumer.loyalty.ui.composables.EarnedPointsWidgetNew
import com.ralvivel.consumer.loyalty.ui.composables.LoyaltyHeader
import com.ralvivel.consumer.loyalty.ui.composables.LoyaltyScoreCardNew
import com.ralvivel.consumer.loyalty.ui.composables.EarnPointsBox
import com.ralvivel.consumer.loyalty.ui.composables.UsePointsBox
import com.ralvivel.consumer.loyalty.ui.tutorial.LoyaltyTutorialBottomSheetFragment

/**
 * The legacy screen's list: earned points, the score card under its tooltip, budget bonus,
 * movements, content sections and featured services.
 */
@Composable
internal fun PullToRefreshList(
    innerPadding: PaddingValues,
    scrollState: ScrollState,
    uiState: LoyaltyEnabledUiState,
    showToolTip: TooltipPopupState,
    fragment: LoyaltyEnabledUserFragmentLegacy,
    onUser: (LoyaltyEnabledAction) -> Unit,
) {
    // Padding is applied before verticalScroll, so the inner padding stays fixed outside the
    // scrolling area and the whole list scrolls as one block driven by the caller's scrollState.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The widget and its trailing spacer are skipped only when the total is exactly zero, so
        // any other value, negative included, shows both.
        if (uiState.pointsEarned != 0L) {
            EarnedPointsWidget(
                lifetimeEarned = uiState.pointsEarned,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            )
            Spacer(
                Modifier.height(
                    dimensionResource(R.dimen.spacing_4),
                ),
            )
        }
        val tooltipTitle = stringResource(id = R.string.loyalty_prize_tooltip_title)
        val tooltipDescription = stringResource(id = R.string.loyalty_prize_tooltip_description)
        // On dismiss the local tooltip state is hidden at once, and the view model is then told so
        // it can update its stored tooltip visibility.
        StandardTooltip(
            title = tooltipTitle,
            subtitle = tooltipDescription,
            tooltipState = showToolTip,
            onDismiss = {
                showToolTip.isVisible = false
                fragment.viewModel.onUser(LoyaltyEnabledAction.UpdateTooltipVisibility)
            },
        ) {
            // The tooltip wraps this content as its anchor and passes along the same state,
            // callback and fragment it received.
            TooltipContent(
                uiState = uiState,
                onUser = onUser,
                fragment = fragment,
            )
        }
        // Here the bonus widget depends only on the flag; the modern list below also checks the
        // user's budget to choose where it goes.
        if (uiState.showBudgetBonusWidget) {
            BudgetBonusWidget(
                onWidgetClicked = {
                    fragment.viewModel.onUser(LoyaltyEnabledAction.SetBudgeButtonClicked)
                },
                bonusUIState = uiState.bonusUIState,
                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
            )
        }
        // Any non-empty movement list shows the card here, whereas the modern list needs more than
        // two entries.
        if (uiState.movements.isNotEmpty()) {
            ActivitiesWidgetCard(
                transactions = uiState.movements,
                onSeeAllClick = {
                    fragment.viewModel.onUser(LoyaltyEnabledAction.SeeAllTransactionsClicked)
                },
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            )
        }
        if (uiState.contentState.isSuggestionForUserEnabled) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = stringResource(R.string.loyalty_update_prompt),
                modifier =
                    Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("loyalty_update_prompt"),
                style = SatisTheme.typography.bodySmall,
            )
        }
        // The info click logs through the fragment's analytics before showing the sheet, and the
        // sheet is hosted by the fragment's child fragment manager.
        if (uiState.contentState.howItWorksItems.isNotEmpty()) {
            HowItWorksWidget(
                howItWorksItems = uiState.contentState.howItWorksItems,
                onInfoClicked = {
                    fragment.loyaltyAnalytics.howItWorksClicked()
                    LoyaltyInfoBottomSheet.show(fragment.childFragmentManager)
                },
            )
        }
        if (uiState.contentState.inspirationsItems.isNotEmpty()) {
            GetInspiredWidget(inspirationsItems = uiState.contentState.inspirationsItems)
        }
        if (uiState.featuredServices.isNotEmpty()) {
            // Unlike most clicks in this list, a service click goes out through the onUser
            // parameter and not straight to fragment.viewModel.
            FeaturedServicesWidget(
                featuredServices = uiState.featuredServices,
                onServiceItemClick = {
                    onUser(LoyaltyEnabledAction.OnServiceItemClick(it))
                },
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            )
        }
        // Adds fixed empty space below the last widget, however many widgets above were shown.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_20)))
    }
}

/**
 * The modern screen's list: header, score card, the earn and use tutorial boxes, then the budget
 * bonus, activities with lifetime points, and featured services, ordered by the rules below.
 */
@Composable
internal fun LoyaltyEnabledListContent(
    innerPadding: PaddingValues,
    scrollState: ScrollState,
    uiState: LoyaltyEnabledUiState,
    fragment: LoyaltyEnabledUserFragmentModern,
    onUser: (LoyaltyEnabledAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // The header's info click and the score card's progress bar click both send
        // TrackInfoClicked and open the same how-to-reach-prizes sheet, and both widgets take
        // their loading flag from areHeaderDataLoading.
        LoyaltyHeader(
            uiState = uiState,
            onInfoClicked = {
                fragment.viewModel.onUser(LoyaltyEnabledAction.TrackInfoClicked)
                LoyaltyHowToReachPrizesBottomSheet.show(fragment.childFragmentManager)
            },
            isLoading = uiState.loadingState.areHeaderDataLoading
        )

        // Claiming a prize passes its id to onUser, not to fragment.viewModel.
        LoyaltyScoreCardNew(
            uiState = uiState,
            onClaimClick = { id -> onUser(LoyaltyEnabledAction.ClaimPrize(id = id)) },
            isLoading = uiState.loadingState.areHeaderDataLoading,
            onProgressbarClick = {
                fragment.viewModel.onUser(LoyaltyEnabledAction.TrackInfoClicked)
                LoyaltyHowToReachPrizesBottomSheet.show(fragment.childFragmentManager)
            }
        )

        // IntrinsicSize.Max with fillMaxHeight on both boxes makes the shorter box stretch to the
        // taller one's height, and weight(1f) on each splits the width left after the spacer
        // equally.
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_10))
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The index passed in and the one sent back on "understood" follow the same mapping:
            // EARN_POINTS is 0 and every other type is 1, so tapping the use box tracks 1 and then
            // 1 again when the tutorial is confirmed.
            val showTutorial = { index: Int, type: LoyaltyTutorialBottomSheetFragment.TutorialType, imageUrls: List<String> ->
                fragment.viewModel.onUser(LoyaltyEnabledAction.TrackTutorialBox(index))
                LoyaltyTutorialBottomSheetFragment.show(
                    fragmentManager = fragment.childFragmentManager,
                    tutorialType = type,
                    imageUrls = imageUrls,
                    onUnderstoodClicked = { tutorialType ->
                        fragment.viewModel.onUser(
                            LoyaltyEnabledAction.TrackUnderstoodTutorial(
                                if (tutorialType == LoyaltyTutorialBottomSheetFragment.TutorialType.EARN_POINTS) 0
                                else 1
                            )
                        )
                    }
                )
            }
            // These boxes show their loading state from isRefreshing, not from the loadingState
            // fields the header and activities use.
            EarnPointsBox(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                onClick = { showTutorial(0, LoyaltyTutorialBottomSheetFragment.TutorialType.EARN_POINTS, uiState.tutorialState.tutorialImagesHowToEarn) },
                isLoading = uiState.isRefreshing,
            )

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))

            UsePointsBox(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                onClick = { showTutorial(1, LoyaltyTutorialBottomSheetFragment.TutorialType.USE_POINTS, uiState.tutorialState.tutorialImagesHowToSpend) },
                isLoading = uiState.isRefreshing,
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // Below a budget of 7500 the budget bonus widget sits above the activities, otherwise at the bottom
        if (uiState.showBudgetBonusWidget && uiState.bonusUIState.userBudget < 7500L) {
            // No modifier is passed here, unlike the legacy list, so this widget gets no extra
            // padding from this function.
            BudgetBonusWidget(
                bonusUIState = uiState.bonusUIState,
                onWidgetClicked = {
                    fragment.viewModel.onUser(LoyaltyEnabledAction.SetBudgeButtonClicked)
                }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }

        // The card appears while movements are still loading, even with an empty list, and once
        // loaded only with three or more entries; with exactly two loaded movements both the card
        // and the points widget nested below it are hidden.
        if (uiState.movements.size > 2 || uiState.loadingState.areMovementsLoading) {
            ActivitiesWidgetCard(
                transactions = uiState.movements,
                onSeeAllClick = {
                    fragment.viewModel.onUser(LoyaltyEnabledAction.SeeAllTransactionsClicked)
                },
                isLoading = uiState.loadingState.areMovementsLoading
            )

            // The -8dp offset pulls the points widget up under the card's bottom edge, and zIndex
            // -1 draws it before its siblings, so the card covers the overlapping strip.
            if (uiState.pointsEarned != 0L && !uiState.loadingState.areMovementsLoading)
                EarnedPointsWidgetNew(
                    lifetimeEarned = uiState.pointsEarned,
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-8).dp)
                        .zIndex(-1f)
                )
        }

        if (uiState.featuredServices.isNotEmpty()) {
            FeaturedServicesWidget(
                featuredServices = uiState.featuredServices,
                onServiceItemClick = { id -> onUser(LoyaltyEnabledAction.OnServiceItemClick(id = id)) },
            )
        }

        // This check complements the one above, so whenever showBudgetBonusWidget is true the
        // widget appears exactly once; for example, a budget of 7499 places it above the
        // activities and 7500 places it here.
        if (uiState.showBudgetBonusWidget && uiState.bonusUIState.userBudget >= 7500L) {
            // Here the spacer comes before the widget, since the widget follows other content,
            // whereas the upper placement puts its spacer after.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            BudgetBonusWidget(
                bonusUIState = uiState.bonusUIState,
                onWidgetClicked = {
                    fragment.viewModel.onUser(LoyaltyEnabledAction.SetBudgeButtonClicked)
                }
            )
        }

        // Adds fixed empty space below whichever widget ends the list.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_20)))
    }
}
