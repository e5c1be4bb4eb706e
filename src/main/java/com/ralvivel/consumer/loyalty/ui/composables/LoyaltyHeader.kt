/*
 * Draws the loyalty tab header: a title row with an info icon, the formatted points balance, and a
 * one-line description whose wording depends on the next level and the balance. LoyaltyHeader
 * reads the progress state and looks up the next prize threshold and the level config. It then
 * hands these to getStringAndContent, which returns styled text plus an inline-content map that
 * swaps text markers for icons. Everything sits in a SkeletonContainer: while isLoading is true,
 * each skeletonable element keeps its minimum size, and the info icon, balance and description are
 * not drawn.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeInfoCircleIcon
import com.ralvivel.consumer.composables.icon.RegularLockCloseIcon
import com.ralvivel.consumer.composables.icon.SmallThunderIcon
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.config.getLoyaltyLevelConfig
import com.ralvivel.shared.loyalty.ui.config.getNextPrizePoints
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState
import com.ralvivel.shared.loyalty.ui.models.ProgressBarState
import com.ralvivel.shared.loyalty.ui.utils.longToFormattedString

/**
 * onInfoClicked runs only when the info icon is tapped, and that icon exists only when isLoading
 * is false.
 */
@Composable
public fun LoyaltyHeader(
    uiState: LoyaltyEnabledUiState,
    onInfoClicked: () -> Unit,
    isLoading: Boolean = false,
) {
    // nextUpperValue is already a String, so it is inserted into the description as-is with no
    // number formatting.
    val pointsToNextPrizeText = uiState.progressState.nextUpperValue
    // A null result here is what later selects the wording used when there is no further prize.
    val nextPrizePoints: Long? =
        getNextPrizePoints(
            uiState.progressState.loyaltyBarTypeNextLevel.sequenceNumber,
            uiState.progressState.levels,
        )

    // The config is chosen from the next level, not the current one; both its loyaltyLevelType and
    // its iconColor feed the description.
    val levelConfig = getLoyaltyLevelConfig(uiState.progressState.loyaltyBarTypeNextLevel)

    SkeletonContainer(isLoading = isLoading) {
        Column(
            modifier =
                Modifier
                    .padding(dimensionResource(R.dimen.spacing_4))
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.tab_loyalty),
                    modifier =
                        Modifier
                            .skeletonable(
                                minWidth = LoyaltyHeaderSkeletonDimens.titleWidth,
                                minHeight = LoyaltyHeaderSkeletonDimens.titleHeight,
                            ).maestroTag("tab_loyalty"),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoTitleXxs,
                )
                // The icon is left out while loading, so the skeleton has nothing clickable under
                // it.
                if (!isLoading) {
                    LargeInfoCircleIcon(
                        color = colorResource(R.color.icon_color_info),
                        modifier =
                            Modifier
                                .clickableWithoutRipple(onClick = { onInfoClicked() }),
                    )
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            // When loading, fillMaxWidth is dropped so the placeholder keeps its balanceWidth
            // minimum instead of stretching across the column; once loaded, the box spans the
            // width so the centered balance text lines up.
            Box(
                modifier =
                    Modifier
                        .skeletonable(
                            minWidth = LoyaltyHeaderSkeletonDimens.balanceWidth,
                            minHeight = LoyaltyHeaderSkeletonDimens.balanceHeight,
                            shape = RoundedCornerShape(8.dp),
                        ).then(if (isLoading) Modifier else Modifier.fillMaxWidth()),
            ) {
                if (!isLoading) {
                    Text(
                        text = uiState.progressState.balance.longToFormattedString(),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.mosaicoTitleXl,
                    )
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
            // This is computed even while loading, but its result is shown only once isLoading is
            // false.
            val (descriptionText, descriptionContent) =
                getStringAndContent(
                    type = levelConfig.loyaltyLevelType,
                    balance = uiState.progressState.balance,
                    pointsToReach = pointsToNextPrizeText,
                    nextPrizePoints = nextPrizePoints,
                    iconColor = levelConfig.iconColor,
                )
            // Unlike the balance box, this one never adds fillMaxWidth; the inner Text fills
            // whatever width the box gets.
            Box(
                modifier =
                    Modifier.skeletonable(
                        minWidth = LoyaltyHeaderSkeletonDimens.descriptionWidth,
                        minHeight = LoyaltyHeaderSkeletonDimens.descriptionHeight,
                    ),
            ) {
                if (!isLoading) {
                    Text(
                        text = descriptionText,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        inlineContent = descriptionContent,
                        style =
                            SatisTheme.typography.mosaicoBodySmRegular.copy(
                                color = colorResource(R.color.txt_copy_title),
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Picks one of three description forms and returns the text with a map of inline icons. Each map
 * key must equal the id passed to appendInlineContent, or the icon slot stays empty.
 */
@Composable
private fun getStringAndContent(
    type: LoyaltyLevelType,
    balance: Long,
    pointsToReach: String?,
    nextPrizePoints: Long?,
    iconColor: Color,
): Pair<AnnotatedString, Map<String, InlineTextContent>> {
    // Any level with a zero balance takes the unlock wording. For example, balance 0 with any next
    // level gives the lock-icon text, while PEARL gets it at any balance.
    return if (type == LoyaltyLevelType.PEARL || balance == 0L) {
        // String.format fills the resource's placeholder with pointsToReach; the result may still
        // hold HTML and the unlock marker.
        val textString = String.format(stringResource(R.string.loyalty_points_unlock_modern), pointsToReach)

        with(AnnotatedString.Builder()) {
            // The {UNLOCK} marker is replaced by an inline lock icon
            val parts = textString.split("{UNLOCK}")
            // split always yields at least one part. If the marker is missing, the whole string is
            // parts[0] and the lock icon is still appended after it.
            append(AnnotatedString.fromHtml(parts[0]))

            // "[lock]" is the alternate text Compose keeps in the string at this spot; the map
            // below says what is drawn there.
            appendInlineContent("lock", "[lock]")
            if (parts.size > 1) append(AnnotatedString.fromHtml(parts[1]))

            // The 16.sp square placeholder centers the lock icon on the text line.
            toAnnotatedString() to
                mapOf(
                    "lock" to
                        InlineTextContent(
                            placeholder =
                                Placeholder(
                                    width = 16.sp,
                                    height = 16.sp,
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                                ),
                            children = {
                                RegularLockCloseIcon()
                            },
                        ),
                )
        }
    } else {
        // No next prize threshold means plain HTML text with no icons, so an empty map is
        // returned.
        if (nextPrizePoints == null) {
            // orEmpty turns a null pointsToReach into "" before it is passed as the format
            // argument.
            val pointsToNextPrizeString =
                stringResource(
                    R.string.loyalty_points_above_everything_modern,
                    pointsToReach.orEmpty(),
                )

            AnnotatedString.fromHtml(pointsToNextPrizeString) to emptyMap()
        } else {
            // Two format arguments: the points still to reach and the next prize threshold. For
            // example, "9000" and 12000 would fill the two placeholders in that order.
            val pointsToNextPrizeString =
                String.format(
                    stringResource(R.string.loyalty_next_prize_modern),
                    pointsToReach,
                    nextPrizePoints,
                )

            // Same marker-splitting pattern as the lock branch, but with the thunder marker and
            // icon.
            with(AnnotatedString.Builder()) {
                // The {BOLT} marker is replaced by an inline thunder icon
                val parts = pointsToNextPrizeString.split("{BOLT}")
                append(AnnotatedString.fromHtml(parts[0]))

                // As with the lock, the icon is appended even when the marker is absent, so it
                // then appears at the end of the text.
                appendInlineContent("thunder", "[thunder]")
                if (parts.size > 1) append(AnnotatedString.fromHtml(parts[1]))

                // The thunder icon takes the level's iconColor and uses Center alignment, where
                // the lock uses TextCenter.
                toAnnotatedString() to
                    mapOf(
                        "thunder" to
                            InlineTextContent(
                                placeholder =
                                    Placeholder(
                                        width = 16.sp,
                                        height = 16.sp,
                                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                                    ),
                                children = {
                                    SmallThunderIcon(
                                        color = iconColor,
                                    )
                                },
                            ),
                    )
            }
        }
    }
}

/**
 * Shows the same header twice, once loaded and once loading, so the two states can be compared.
 */
@Preview
@Composable
private fun LoyaltyHeaderPreview() {
    SatisTheme {
        Column {
            Text(
                text = "Modern humanist",
            )
            // Balance 0 with PEARL takes the unlock branch, so this sample shows the lock-icon
            // description.
            LoyaltyHeader(
                uiState =
                    LoyaltyEnabledUiState(
                        progressState =
                            ProgressBarState(
                                balance = 0L,
                                nextUpperValue = "9000",
                                loyaltyBarTypeNextLevel = LoyaltyLevelType.PEARL,
                            ),
                    ),
                onInfoClicked = { },
                isLoading = false,
            )
        }
        Column {
            Text(
                text = "Modern humanist",
            )
            // Same data with isLoading = true, so only the skeleton placeholders render, with no
            // info icon, balance or description.
            LoyaltyHeader(
                uiState =
                    LoyaltyEnabledUiState(
                        progressState =
                            ProgressBarState(
                                balance = 0L,
                                nextUpperValue = "9000",
                                loyaltyBarTypeNextLevel = LoyaltyLevelType.PEARL,
                            ),
                    ),
                onInfoClicked = { },
                isLoading = true,
            )
        }
    }
}
