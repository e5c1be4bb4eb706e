/*
 * Renders a card whose title row ends in either a loading spinner or a toggle. A divider, a
 * description and a multiplier picker appear below it only while the toggle is on. The caller owns
 * all state: checked, selectedMultiplier and isLoading come in as parameters, and toggle flips and
 * multiplier picks go back out through the two callbacks. The card stores nothing of its own, so
 * the caller must feed each change back in for the card to redraw differently.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.switch_.RegularToggle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Nothing here checks that selectedMultiplier is one of multipliers; both values go straight to
 * the picker.
 */
@Composable
fun BoostWidgetCard(
    checked: Boolean,
    multipliers: List<Int>,
    onCheckedChange: (Boolean) -> Unit,
    selectedMultiplier: Int,
    onMultiplierClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    SatisCard(
        modifier = modifier,
        borderRadius = dimensionResource(R.dimen.border_radius_3),
    ) {
        // The column pads only horizontally, so the spacers before and after the title row give
        // the card its top and bottom space when it is collapsed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_3)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A weight of 1f makes the title take all the width the trailing Box leaves, which
                // pins the spinner or toggle to the end edge.
                Text(
                    text = stringResource(R.string.investment_details_boost_card_title),
                    modifier = Modifier
                        .weight(1f)
                        .maestroTag("investment_details_boost_card_title"),
                    style = SatisTheme.typography.titleMedium,
                )
                // Spinner and toggle share the same slot; alpha decides which one is visible.
                Box(contentAlignment = Alignment.Center) {
                    // Both children stay composed at all times, so the Box keeps the size of the
                    // larger one and the row height does not change when isLoading flips.
                    CircularProgressIndicator(
                        color = SatisTheme.colorScheme.primary,
                        strokeWidth = dimensionResource(R.dimen.border_width_1),
                        modifier = Modifier
                            .size(16.dp)
                            .alpha(if (isLoading) 1f else 0f),
                    )
                    // The new value is only forwarded; the toggle shows it only after the caller
                    // passes a new checked.
                    RegularToggle(
                        checked = checked,
                        onCheckedChange = { onCheckedChange(it) },
                        modifier = Modifier.alpha(if (isLoading) 0f else 1f),
                    )
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // When checked is false, this whole section is skipped, so multipliers,
            // selectedMultiplier and onMultiplierClicked have no effect.
            if (checked) {
                SatisDivider()

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                Text(
                    text = stringResource(R.string.investment_details_boost_card_description),
                    modifier = Modifier.maestroTag("investment_details_boost_card_description"),
                    style = SatisTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                SavingMultiplierPicker(
                    multipliers = multipliers,
                    selected = selectedMultiplier,
                    onSelected = { onMultiplierClicked(it) },
                )
                // This closing spacer is inside the checked branch, so the expanded card gets its
                // bottom space here while the collapsed card relies on the spacer after the title
                // row.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            }
        }
    }
}

@Preview
@Composable
fun PreviewBoostWidgetCard() {
    SatisTheme {
    }
}
