/*
 * Draws a bordered card that lists loyalty movements below a header holding a title and a tappable
 * "see all" link with a chevron. A header row, a divider and a body column are stacked vertically.
 * While isLoading is true, the body shows three placeholder rows. Otherwise it shows one
 * MovementItem per transaction. In both cases dividers appear only between rows, never after the
 * last one. Navigation is left to the caller through onSeeAllClick.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.models.LoyaltyMovementUIItem

/**
 * The card keeps no state of its own and is drawn only from its parameters. When isLoading is
 * true, the transactions list is ignored completely, even if it is not empty.
 */
@Composable
fun ActivitiesWidgetCard(
    transactions: List<LoyaltyMovementUIItem>,
    onSeeAllClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    SatisCard(
        modifier = modifier,
        borderRadius = dimensionResource(R.dimen.border_radius_3),
        borderColor = colorResource(R.color.brd_divider_default)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_3)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all leftover width, which pushes the see-all group to
                // the trailing edge of the header.
                Text(
                    text = stringResource(R.string.general_activities),
                    style = SatisTheme.typography.titleMedium,
                    modifier = Modifier
                        .weight(1f)
                        .maestroTag("general_activities")
                )

                // The whole inner Row is the click target, so tapping the text, the gap or the
                // chevron calls onSeeAllClick, with no ripple shown.
                Row(
                    modifier = Modifier.clickableWithoutRipple { onSeeAllClick() },
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.general_see_all),
                        style = SatisTheme.typography.bodyMedium,
                        modifier = Modifier.maestroTag("general_see_all"),
                    )

                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))

                    RegularChevronRightIcon(
                        color = colorResource(id = R.color.icn_over_enabled)
                    )
                }
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // This divider is inset by spacing_4, while the header row above it uses spacing_3.
            SatisDivider(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            ) {
                if (isLoading) {
                    // Placeholder rows shown while the movements are loading
                    repeat(3) { i ->
                        MovementItem(null, true)
                        // i runs from 0 to 2, so dividers follow rows 0 and 1 only: three rows and
                        // two dividers.
                        if (i < 2) {
                            // These body dividers get spacing_4 padding inside a column already
                            // padded by spacing_4, so they are inset twice as far as the divider
                            // under the header.
                            SatisDivider(
                                modifier = Modifier.padding(
                                    horizontal = dimensionResource(R.dimen.spacing_4)
                                )
                            )
                        }
                    }
                } else {
                    // An empty list draws nothing here, leaving only the header and the top
                    // divider. lastIndex is then -1, but the loop body never runs.
                    transactions.forEachIndexed { index, loyaltyMovementUIItem ->
                        MovementItem(loyaltyMovementUIItem)

                        // With four items, dividers follow indices 0, 1 and 2 but not 3, matching
                        // the loading layout.
                        val lastIndex = index == transactions.lastIndex
                        if (!lastIndex) {
                            SatisDivider(
                                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview passes an empty list with isLoading left false, so it shows only the header and the
 * top divider.
 */
@Preview
@Composable
private fun ActivitiesWidgetCardPreview() {
    SatisTheme {
        ActivitiesWidgetCard(
            transactions = emptyList(),
            onSeeAllClick = {}
        )
    }
}
