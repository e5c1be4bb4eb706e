package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.ClaimablePrizesComponent
import com.ralvivel.shared.loyalty.ui.composables.ClaimablePrizesComponentSkeleton
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyHomeProgressBar
import com.ralvivel.shared.loyalty.ui.config.getHomeLoyaltyBarConfig
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * A card showing loyalty progress with claimable prizes beneath it. It switches to skeleton
 * placeholders while isLoading is true.
 */
@Composable
fun LoyaltyScoreCardNew(
    modifier: Modifier = Modifier,
    uiState: LoyaltyEnabledUiState,
    onClaimClick: (String) -> Unit,
    isLoading: Boolean = false,
    onProgressbarClick: () -> Unit,
) {

    // A null progress animates toward 0f, so the bar eases down instead of jumping when progress
    // disappears.
    val percentage by animateFloatAsState(
        targetValue = uiState.progressState.progress ?: 0f,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "loyalty progress animation"
    )

    val homeLoyaltyBarConfig = getHomeLoyaltyBarConfig(uiState.progressState.loyaltyBarType)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // main card
        SkeletonContainer(visible = isLoading) {
            // While loading, the box keeps the skeleton's fixed width and height. It fills the
            // available width only once content is shown.
            Box(
                modifier = Modifier
                    .skeletonable(
                        LoyaltyScoreCardSkeletonDimens.progressBarWidth,
                        LoyaltyScoreCardSkeletonDimens.progressBarHeight
                    )
                    .then(if (isLoading) Modifier else Modifier.fillMaxWidth())
                    .background(
                        color = colorResource(id = R.color.points_bg),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_5))
                    )
                    .padding(dimensionResource(id = R.dimen.border_radius_3)),
                contentAlignment = Alignment.TopStart
            ) {
                if (!isLoading) {
                    // With null progress the coloured card still renders but stays empty, and no
                    // claimable prizes appear either.
                    uiState.progressState.progress?.let {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(id = R.dimen.spacing_6)),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {

                                // weight(1f) makes the bar take the row's remaining width, but
                                // only on the last level. On other levels the bar keeps its own
                                // width.
                                val sidePadding = if (homeLoyaltyBarConfig.isLastLevel) {
                                    Modifier.weight(1f)
                                } else {
                                    Modifier
                                }

                                // The percentage is already animated above; the bar draws it
                                // as given.
                                LoyaltyHomeProgressBar(
                                    progress = percentage,
                                    backgroundColor = colorResource(id = R.color.surface_color_base),
                                    uiState = uiState,
                                    onPrizeClick = onClaimClick,
                                    onClick = onProgressbarClick,
                                    modifier = sidePadding
                                )
                            }

                            // Each single nullable prize id becomes a one-element set, or an empty
                            // set when null.
                            ClaimablePrizesComponent(
                                claimablePrizes = uiState.prizesState.claimablePrizes,
                                title = stringResource(id = R.string.you_have_reached_a_goal),
                                levels = uiState.progressState.levels,
                                claimingIds = uiState.prizesState.claimingPrizeId?.let {
                                    setOf(
                                        it
                                    )
                                } ?: setOf(),
                                claimedIds = uiState.prizesState.removingPrizeId?.let {
                                    setOf(
                                        it
                                    )
                                } ?: setOf(),
                                onClaimClick = onClaimClick
                            )
                        }
                    }
                }
            }
        }

        // While loading, the prizes skeleton sits below the card, because the real prizes section
        // is rendered inside the card only after loading.
        if(isLoading) {
            ClaimablePrizesComponentSkeleton()
        }

    }
}

@Preview
@Composable
fun LoyaltyScoreCardNewPreview() {
    SatisTheme {}
}
