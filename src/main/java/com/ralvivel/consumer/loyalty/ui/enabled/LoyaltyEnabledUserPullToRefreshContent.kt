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

internal class LoyaltyEnabledUserPullToRefreshContent(
    private val innerPadding: PaddingValues,
    private val scrollState: ScrollState,
    private val uiState: LoyaltyEnabledUiState,
    private val showToolTip: TooltipPopupState,
    private val fragment: LoyaltyEnabledUserFragmentLegacy,
    private val onUser: (LoyaltyEnabledAction) -> Unit,
) {
    @Composable
    operator fun invoke(pullToRefreshBox: BoxScope) {
        // innerPadding is applied before verticalScroll. The padding stays fixed around the
        // viewport, and only the content inside it scrolls.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Any nonzero total shows the widget, including a negative one. Its spacer sits inside
            // the same branch, so zero points leaves no gap at the top.
            if (uiState.pointsEarned != 0L) {
                EarnedPointsWidget(
                    points = uiState.pointsEarned,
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
            // Hides the popup locally first so it closes at once, then sends
            // UpdateTooltipVisibility to the view model. The tooltip shows only when showToolTip
            // is visible.
            StandardTooltip(
                title = tooltipTitle,
                description = tooltipDescription,
                popupState = showToolTip,
                onDone = {
                    showToolTip.setVisible(false)
                    fragment.viewModel.onUser(LoyaltyEnabledAction.UpdateTooltipVisibility)
                },
            ) {
                TooltipContent(
                    uiState = uiState,
                    onUser = onUser,
                    fragment = fragment,
                )
            }
            if (uiState.showBudgetBonusWidget) {
                // This is padded on all sides, unlike its neighbours, which get horizontal padding
                // only. It therefore supplies its own vertical spacing.
                BudgetBonusWidget(
                    onButtonClick = {
                        fragment.viewModel.onUser(LoyaltyEnabledAction.SetBudgeButtonClicked)
                    },
                    bonusUIState = uiState.bonusUIState,
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
                )
            }
            // Each section below renders only when it has data. An empty list adds no space to the
            // column.
            if (uiState.movements.isNotEmpty()) {
                ActivitiesWidgetCard(
                    movements = uiState.movements,
                    seeAllTransactionsClick = {
                        fragment.viewModel.onUser(LoyaltyEnabledAction.SeeAllTransactionsClicked)
                    },
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                )
            }
            // The spacer is inside the branch, so the prompt and its top gap appear or disappear
            // together.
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
            if (uiState.contentState.howItWorksItems.isNotEmpty()) {
                // The click logs analytics before showing the sheet. The sheet uses
                // childFragmentManager, so it is tied to this fragment rather than the activity.
                HowItWorksWidget(
                    items = uiState.contentState.howItWorksItems,
                    onHowItWorksClick = {
                        fragment.loyaltyAnalytics.howItWorksClicked()
                        LoyaltyInfoBottomSheet.show(fragment.childFragmentManager)
                    },
                )
            }
            if (uiState.contentState.inspirationsItems.isNotEmpty()) {
                GetInspiredWidget(inspirationsItems = uiState.contentState.inspirationsItems)
            }
            if (uiState.featuredServices.isNotEmpty()) {
                // Item clicks go through the onUser callback. The other clicks in this column call
                // fragment.viewModel.onUser directly.
                FeaturedServicesWidget(
                    featuredServices = uiState.featuredServices,
                    onFeaturedItemClick = {
                        onUser(LoyaltyEnabledAction.OnServiceItemClick(it))
                    },
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                )
            }
            // Trailing space lets the last section scroll clear of the bottom edge.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_20)))
        }
    }
}
