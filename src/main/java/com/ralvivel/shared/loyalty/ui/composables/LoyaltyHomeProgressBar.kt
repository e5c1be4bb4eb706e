/*
 * Draws the home loyalty bar: a rounded track, a filled segment sized from progress, and a row of
 * prize tags animated from the old list to the new one, with claimable prizes optionally shown
 * underneath. Sizes come back from layout: onGloballyPositioned writes the track and tag widths
 * into remembered state, and each write recomposes the bar with real pixel values. On the first
 * pass both widths are zero, so the filled segment stays hidden. ProgressComponent receives the
 * finished fill width in Dp and draws the thunder icon at its right end.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.shiftedlist.ShiftedListAnimated
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisColor
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.config.HomeLoyaltyBarConfig
import com.ralvivel.shared.loyalty.ui.config.getHomeLoyaltyBarConfig
import com.ralvivel.shared.loyalty.ui.config.getTagList
import com.ralvivel.shared.loyalty.ui.config.initialHomeLoyaltyPrizesConfig
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * Progress is clamped to 0..1 before use. When onClick is null the track gets no click handling.
 */
@Composable
fun LoyaltyHomeProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    showClaimablePrizes: Boolean = false,
    uiState: LoyaltyEnabledUiState,
    backgroundColor: Color = colorResource(id = R.color.bg_app_fields),
    onPrizeClick: (prizeId: String) -> Unit = {},
    onClick: (() -> Unit)? = null
) {
    val density = LocalDensity.current
    val heightDp = dimensionResource(id = R.dimen.spacing_6)
    // The bar type from uiState selects the config, which decides whether this is the initial or
    // last level and which icon colours to use.
    val config = getHomeLoyaltyBarConfig(uiState.progressState.loyaltyBarType)
    var prizesConfig = uiState.prizesState.homeLoyaltyPrizesConfig
    val prizesConfigOld = uiState.prizesState.homeLoyaltyPrizesConfigOld
    // Extra spacing subtracted from the available bar width, depending on the number of prizes
    val tagSpacing = with(density) {
        // The spacing grows with the number of prize tags. For example, three tags subtract
        // spacing_6 converted to pixels, and zero or more than four tags fall back to spacing_2.
        when (prizesConfig.size) {
            1 -> dimensionResource(id = R.dimen.spacing_1).toPx()
            2 -> dimensionResource(id = R.dimen.spacing_4).toPx()
            3 -> dimensionResource(id = R.dimen.spacing_6).toPx()
            4 -> dimensionResource(id = R.dimen.spacing_12).toPx()
            else -> dimensionResource(id = R.dimen.spacing_2).toPx()
        }
    }.toInt()
    // Both widths are in pixels and stay 0 until the first layout reports them.
    var barWidth by remember { mutableIntStateOf(0) }
    var tagsWidth by remember { mutableIntStateOf(0) }
    // Tag width is ignored on the last level. Otherwise, barWidth 300, tagsWidth 80 and tagSpacing
    // 12 give 208, and any negative result becomes 0.
    val availableWidth = if (!config.isLastLevel) {
        (barWidth - tagsWidth - tagSpacing).coerceAtLeast(0)
    } else {
        barWidth
    }
    // With progress 0.5 and availableWidth 208, the fill is 104 px.
    val currentWidth = (progress.coerceIn(0f, 1f) * availableWidth).toInt()
    val barWidthDp = with(density) { availableWidth.toDp() }
    val progressWidthDp = with(density) { currentWidth.toDp() }
    // The fill is never narrower than the bar height, so at zero progress a height-sized segment
    // still shows to hold the icon.
    val progressWidth = maxOf(progressWidthDp, heightDp)
    // On the initial level availableWidth depends on the tag width, so the fill also waits until
    // the tags have been measured.
    val showProgress = if (config.isInitialLevel) {
        barWidth > 0 && tagsWidth > 0
    } else {
        barWidth > 0
    }
    // On the initial level the extra entries from initialHomeLoyaltyPrizesConfig are appended, and
    // every non-null prize in the list has its text set to empty.
    if (config.isInitialLevel) {
        prizesConfig = prizesConfig.plus(initialHomeLoyaltyPrizesConfig())
        prizesConfig.forEach { prize ->
            prize?.text = ""
        }
    }
    // A single border colour, passed as a list to the animated tag row.
    val progressBarBorderColor = listOf(
        SatisColor.Sage400.toArgb()
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This row is the track. Its measured width feeds barWidth, and SpaceBetween keeps the
        // fill at the left edge and the tags at the right edge.
        Row(
            modifier = Modifier
                .height(height = dimensionResource(id = R.dimen.spacing_6))
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_3)))
                .background(backgroundColor)
                .onGloballyPositioned { coordinates ->
                    barWidth = coordinates.size.width
                }
                .then(
                    if (onClick != null) {
                        Modifier.clickableWithoutRipple {
                            onClick.invoke()
                        }
                    } else Modifier
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The fill is skipped until the widths it depends on are known, so it never draws with
            // zero sizes.
            if (showProgress) {
                ProgressComponent(
                    modifier = Modifier
                        .width(width = barWidthDp)
                        .fillMaxHeight(),
                    progress = progressWidth,
                    config = config
                )
            }
            // Only the new tag list reports its width into tagsWidth. The old list is built with a
            // plain Modifier and is used for the animation only.
            ShiftedListAnimated(
                oldItems = getTagList(list = prizesConfigOld, modifier = Modifier),
                newItems = getTagList(
                    list = prizesConfig,
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically)
                        .onGloballyPositioned { coordinates ->
                            tagsWidth = coordinates.size.width
                        }
                        .fillMaxHeight()
                        .padding(dimensionResource(id = R.dimen.spacing_0_25))
                ),
                colors = progressBarBorderColor
            )
        }
        // Claimable prizes, shown only when requested
        if (showClaimablePrizes) {
            // The single claiming and removing ids are wrapped into sets, and a null id becomes an
            // empty set.
            ClaimablePrizesComponent(
                claimablePrizes = uiState.prizesState.claimablePrizes,
                title = stringResource(id = R.string.you_have_reached_a_goal),
                claimingIds = uiState.prizesState.claimingPrizeId?.let { setOf(it) } ?: emptySet(),
                claimedIds = uiState.prizesState.removingPrizeId?.let { setOf(it) } ?: emptySet(),
                onClaimClick = onPrizeClick
            )
        }
    }
}

/**
 * The progress argument is the fill width in Dp, not a fraction, while the modifier sets the row
 * to the available width.
 */
@Composable
private fun ProgressComponent(
    modifier: Modifier = Modifier,
    progress: Dp,
    config: HomeLoyaltyBarConfig
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This Box sizes itself to the fill, so aligning the icon to CenterEnd places it at the
        // fill's leading edge.
        Box {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(width = progress)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_3)))
                    .background(colorResource(id = R.color.points_progress_active))
            )
            // The icon sits on a circle in the config's background colour, inset by 1.5 dp, and is
            // tinted with the config's icon colour.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(1.5.dp)
                    .background(color = config.iconColorBackground, shape = CircleShape)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_loyalty_thunder_20),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterEnd),
                    tint = config.iconColor
                )
            }
        }
    }
}

@Composable
private fun LoyaltyHomeProgressBarPreview() {
    SatisTheme {
    }
}
