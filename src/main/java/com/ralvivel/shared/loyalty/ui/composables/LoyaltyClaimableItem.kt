/*
 * Shows one loyalty prize the user can claim as a shadowed card with the level icon, the points to
 * claim, a short description and a claim button. The level type comes from the prize's level
 * sequence number and chooses the icon. The description takes the upper bound of the level just
 * below the prize's level, searched in `levels`. When `isHidden` becomes true the card fades out
 * over one second. The preview stacks four cards with different level numbers and level lists.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.icon.IconSize
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevel
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.api.models.PrizeToClaim
import com.ralvivel.shared.loyalty.ui.config.getLoyaltyLevelConfig
import com.ralvivel.shared.loyalty.ui.utils.longToFormattedString

@Composable
fun LoyaltyClaimableItem(
    modifier: Modifier = Modifier,
    prize: PrizeToClaim,
    levels: List<LoyaltyLevel> = emptyList(),
    isLoading: Boolean = false,
    isHidden: Boolean = false,
    onClaimClick: () -> Unit,
) {
    // A prize with no level sequence number is looked up as sequence 0.
    val type = LoyaltyLevelType.fromSequenceNumber(
        sequenceNumber = prize.levelSequenceNumber ?: 0,
    )
    // One shape is shared by the shadow and the background, so both draw the same rounded corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_3))

    // Upper bound of the level preceding the prize level
    val pointsGained = levels
        .firstOrNull { it.sequenceNumber == prize.levelSequenceNumber?.minus(1) }
        ?.upperBound
    // Only the exit is customised, with a 1000 ms fade on FastOutSlowInEasing. AnimatedVisibility
    // drops the card from composition once the fade ends, so a hidden card takes no space in the
    // parent.
    AnimatedVisibility(
        visible = !isHidden,
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 1000,
                easing = FastOutSlowInEasing,
            ),
        ),
    ) {
        // Order matters here. The caller's modifier comes first, then the shadow is drawn behind
        // the rounded background. Padding comes last, so it spaces the content inside the coloured
        // surface rather than outside it.
        val rowModifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 6.dp,
                shape = shape,
                ambientColor = Color.Black.copy(alpha = 0.2f),
                spotColor = Color.Black.copy(alpha = 0.4f),
            )
            .background(
                color = colorResource(R.color.surface_color_overlay),
                shape = shape,
            )
            .padding(all = dimensionResource(R.dimen.spacing_4))

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RoundedLoyaltyLevelIcon(
                levelConfig = getLoyaltyLevelConfig(type),
                iconSize = IconSize.LARGE,
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
            // Weight 1f gives the text column all width left after the icon, spacer and button, so
            // the button keeps its own size and long text wraps instead of pushing it off screen.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The prize amount is formatted by longToFormattedString before it goes into the
                // claim text.
                Text(
                    text = stringResource(
                        R.string.loyalty_redesign_claim_points,
                        prize.prizeAmount.longToFormattedString(),
                    ),
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold
                        .copy(color = colorResource(R.color.txt_copy_title)),
                )
                // The points value is empty when no level matches. For example, a prize at level 2
                // with level 1's upper bound 100 shows the formatted 100. A prize at level 1
                // searches for sequence 0, finds none and passes an empty string into the text.
                Text(
                    text = stringResource(
                        R.string.reward_description_label,
                        pointsGained?.longToFormattedString() ?: "",
                    ),
                    style = SatisTheme.typography.mosaicoBodyXsRegular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
            // isLoading is passed straight to the button's loading state, and clicks are forwarded
            // unchanged to onClaimClick.
            StandardPrimaryButton(
                text = stringResource(R.string.loyalty_claim_prize_exclamation),
                loading = isLoading,
                onClick = onClaimClick,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LoyaltyClaimableItemPreview() {
    SatisTheme {
        Column(
            modifier = Modifier.background(color = colorResource(R.color.background_color)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        ) {
            // This is level 1 with levels 1 and 2. No level has sequence 0, so this card's
            // description gets an empty points value.
            LoyaltyClaimableItem(
                prize = PrizeToClaim(
                    id = null,
                    consumerId = null,
                    prizeId = null,
                    status = null,
                    prizeAmount = 1250L,
                    levelSequenceNumber = 1,
                ),
                levels = listOf(
                    LoyaltyLevel(
                        sequenceNumber = 1,
                        name = "Descrizione 1",
                        lowerBound = 0L,
                        upperBound = 100L,
                    ),
                    LoyaltyLevel(
                        sequenceNumber = 2,
                        name = "Descrizione 1",
                        lowerBound = 100L,
                        upperBound = 500L,
                    ),
                ),
                onClaimClick = { },
                isLoading = false,
                isHidden = false,
            )
            // This is level 3 with the default empty level list, so the points value is empty.
            LoyaltyClaimableItem(
                prize = PrizeToClaim(
                    id = null,
                    consumerId = null,
                    prizeId = null,
                    status = null,
                    prizeAmount = 1250L,
                    levelSequenceNumber = 3,
                ),
                onClaimClick = { },
                isLoading = false,
                isHidden = false,
            )
            // This is level 4, but only level 1 is supplied. Level 3 is missing, so the points
            // value is empty here too.
            LoyaltyClaimableItem(
                prize = PrizeToClaim(
                    id = null,
                    consumerId = null,
                    prizeId = null,
                    status = null,
                    prizeAmount = 150L,
                    levelSequenceNumber = 4,
                ),
                levels = listOf(
                    LoyaltyLevel(
                        sequenceNumber = 1,
                        name = "Descrizione 1",
                        lowerBound = 0L,
                        upperBound = 100L,
                    ),
                ),
                onClaimClick = { },
                isLoading = false,
                isHidden = false,
            )
            // This is level 5 with no levels. It shows the icon config for the highest sequence
            // number used in these previews.
            LoyaltyClaimableItem(
                prize = PrizeToClaim(
                    id = null,
                    consumerId = null,
                    prizeId = null,
                    status = null,
                    prizeAmount = 150L,
                    levelSequenceNumber = 5,
                ),
                onClaimClick = { },
                isLoading = false,
                isHidden = false,
            )
        }
    }
}
