/*
 * Renders a clickable loyalty card showing the user's point balance, an optional progress bar
 * toward the next threshold and a row of prizes that can be claimed. Everything shown comes from
 * the caller's parameters, and every user action is passed back up through the three callbacks.
 * The only state the card keeps itself is which prize chip was clicked last and two flags that
 * hold back the chip row's slide-in animation. A chip shows a spinner only when the caller reports
 * a claim in progress and that chip's id matches the one clicked last.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.icon.LargeInfoCircleIcon
import com.ralvivel.consumer.composables.text.AnimatedCounter
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.debouncedClickable
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.api.models.PrizeToClaim
import com.ralvivel.shared.loyalty.ui.config.HomeLoyaltyBarConfig
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState
import com.ralvivel.shared.loyalty.ui.utils.longToFormattedString
import kotlinx.coroutines.delay

/**
 * The card click reports to onBarClicked. The info icon and the chips have their own click
 * handlers, so those taps go to onInfoClicked or onClaimClick instead.
 */
@Composable
fun LoyaltyScoreCard(
    modifier: Modifier = Modifier,
    progress: Float?,
    title: String,
    balance: Long,
    upperBound: Long?,
    uiState: LoyaltyEnabledUiState,
    isBarDataLoading: Boolean,
    claimableChipList: List<PrizeToClaim>,
    homeLoyaltyBarConfig: HomeLoyaltyBarConfig,
    isClaimLoading: Boolean,
    onClaimClick: (id: String) -> Unit,
    onInfoClicked: () -> Unit,
    onBarClicked: () -> Unit,
) {
    // A null progress animates toward 0, but the bar is drawn only when progress is non-null. The
    // animation is therefore only seen when the caller supplies a value, and it eases from the
    // previous value to the new one.
    val animatedProgress by animateFloatAsState(
        targetValue = progress ?: 0.toFloat(),
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "loyalty progress animation"
    )

    // Remembered across recompositions and written only by a chip click. It stays at its initial
    // value until a chip with a non-null id is tapped, then holds that id until another chip is
    // tapped.
    var loadingItemId by remember { mutableStateOf("") }

    SatisCard(
        modifier = modifier.shadow(
            elevation = 8.dp,
            shape = MaterialTheme.shapes.medium,
            spotColor = colorResource(R.color.card_border)
        ),
        containerColor = colorResource(R.color.surface_color_base),
        borderColor = colorResource(R.color.transparent),
        onClick = onBarClicked,
        padding = dimensionResource(id = R.dimen.spacing_4)
    ) {

        Column(
            Modifier.padding(dimensionResource(id = R.dimen.spacing_4))
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // An empty title is skipped. The weighted spacer still pushes the loading spinner
                // to the row's end edge, so the spinner's position does not depend on the title.
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        style = SatisTheme.typography.titleSmall.copy(color = colorResource(id = R.color.txt_copy_title))
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // The spinner depends only on isBarDataLoading. The balance and bar below stay
                // visible with their current values while it spins.
                if (isBarDataLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_4)),
                        color = colorResource(id = R.color.txt_copy_title),
                        strokeWidth = 2.5.dp
                    )
                }
            }

            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AnimatedCounter(
                    modifier = Modifier.align(Alignment.Bottom),
                    value = balance,
                    vertical = Alignment.Bottom,
                    style = SatisTheme.typography.displayPaymentExtraLarge.copy(
                        color = colorResource(
                            id = R.color.txt_copy_title
                        )
                    )
                )
                // The "/ upperBound" suffix needs both a non-last level and a non-null bound. For
                // example, with balance 1200 and upperBound 5000 it renders the counter followed
                // by "/ " and 5000 as formatted by longToFormattedString. At the last level only
                // the balance is shown.
                if (!homeLoyaltyBarConfig.isLastLevel && upperBound != null) {
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_1)))

                    Text(
                        modifier = Modifier
                            .padding(bottom = dimensionResource(id = R.dimen.spacing_2))
                            .align(Alignment.Bottom),
                        text = "/ " + upperBound.longToFormattedString(),
                        style = SatisTheme.typography.displayPaymentMedium.copy(
                            color = colorResource(
                                id = R.color.txt_copy_title
                            ), fontWeight = FontWeight.Thin
                        )
                    )

                }
            }
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.spacing_6)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The bar takes the remaining row width through weight(1f). At the last level the
                // info icon sits after it.
                progress?.let {
                    LoyaltyHomeProgressBar(
                        progress = animatedProgress,
                        modifier = Modifier.weight(1f),
                        uiState = uiState
                    )
                }

                // The info icon uses a ripple-free click, so tapping it triggers onInfoClicked.
                if (homeLoyaltyBarConfig.isLastLevel) {
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_2)))

                    LargeInfoCircleIcon(
                        color = colorResource(id = R.color.color_points_text_body),
                        modifier = Modifier.clickableWithoutRipple { onInfoClicked() }
                    )
                }
            }

            // delaying the chips entrance animation
            val visible1 = remember { mutableStateOf(false) }
            val visible2 = remember { mutableStateOf(false) }
            // Keyed on Unit, this runs once when the card first enters composition and is not
            // restarted by later recompositions. After 200 ms it sets both flags together, so both
            // AnimatedVisibility blocks start their 600 ms slide-in at the same moment. The offset
            // lambda returns the full content height, so the content slides up from just below its
            // final position.
            LaunchedEffect(Unit) {
                delay(200)
                visible1.value = true
                visible2.value = true

            }

            // The chip section is skipped entirely for an empty list. The delay effect above still
            // runs either way, because it sits outside this check.
            if (claimableChipList.isNotEmpty()) {

                Column(
                    Modifier
                ) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

                    AnimatedVisibility(
                        visible = visible1.value,
                        enter = slideInVertically(tween(600)) { it }
                    ) {
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

                    AnimatedVisibility(
                        visible = visible2.value,
                        enter = slideInVertically(tween(600)) { it }
                    ) {
                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2))
                        ) {
                            // Each item is keyed by the prize id, or by its index as text when the
                            // id is null. Keys stay stable while the list keeps its ids, so the
                            // row can keep item state across updates.
                            items(claimableChipList.size, key = { index ->
                                claimableChipList[index].id ?: index.toString()
                            }) { index ->
                                val actualPrize = claimableChipList[index].prizeAmount
                                // Both conditions are needed: isClaimLoading alone would spin
                                // every chip, and loadingItemId alone would keep a spinner after
                                // the claim finished.
                                val isItemLoading =
                                    isClaimLoading && loadingItemId == claimableChipList[index].id
                                // The chip label is the raw prizeAmount converted with toString,
                                // without the number formatting used for the upper bound.
                                val textValue = actualPrize.toString()

                                LoyaltyClaimableTag(
                                    modifier = Modifier.debouncedClickable {
                                        // A prize with a null id ignores clicks. Neither
                                        // onClaimClick is called nor the loading id changed, so
                                        // such a chip never shows a spinner.
                                        claimableChipList[index].id?.let {
                                            onClaimClick(it)
                                            // The loading id is recorded right after the claim
                                            // callback. The spinner appears as soon as the caller
                                            // also reports isClaimLoading as true.
                                            loadingItemId = it
                                        }
                                    },
                                    isLoading = isItemLoading,
                                    title = textValue,
                                    loyaltyChipTypeEnum = LoyaltyTagColors.LoyaltyChipTypeEnum.CLAIMABLE,
                                )


                            }
                        }
                    }

                }
            }
        }

    }

}

@Preview
@Composable
private fun LoyaltyScoreComponentPreview() {
    SatisTheme() {}
}
