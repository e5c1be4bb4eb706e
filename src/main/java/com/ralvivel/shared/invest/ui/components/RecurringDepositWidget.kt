/*
 * Draws a tappable card that invites the user to set up a recurring deposit. The bankRecurring
 * flag picks one of two variants. It switches the leading icon between a bank icon on a circular
 * background and a clock drawable. It also switches the title string and the tag passed to
 * maestroTag. The description, the trailing chevron and the onClick handed to SatisCard are the
 * same in both variants.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularBankIcon
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * bankRecurring defaults to false, so callers that omit it get the clock variant. The modifier
 * argument applies only to the outer card; inner elements start from a fresh Modifier.
 */
@Composable
fun RecurringDepositWidget(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    bankRecurring: Boolean = false
) {
    SatisCard(
        modifier = modifier,
        containerColor = colorResource(id = R.color.surface_color_base),
        borderRadius = dimensionResource(id = R.dimen.border_radius_3),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_3)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both branches are 48.dp square, so the text column starts at the same horizontal
            // position whichever variant is shown.
            if (bankRecurring) {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .background(
                            color = colorResource(id = R.color.bg_states_confirm),
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    RegularBankIcon(
                        color = colorResource(id = R.color.icn_over_confirm)
                    )
                }
            } else {
                // The drawable comes from this module's own R class, written out in full, while
                // colors, dimensions and strings come from the imported resources R.
                Image(
                    modifier = Modifier.size(48.dp),
                    painter = painterResource(id = com.ralvivel.shared.invest.ui.R.drawable.ic_clock_recurring_box_48),
                    contentDescription = null
                )
            }
            // weight(1f) gives the column all width left after the 48.dp icon and the chevron, so
            // the chevron stays pinned at the row's end even with long text.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_2),
                        vertical = 0.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The maestroTag value and the string resource both branch on bankRecurring. Keep
                // the two in step when adding or renaming a variant, or the tag and the shown
                // title will disagree.
                Text(
                    modifier = Modifier.maestroTag(
                        if (bankRecurring) {
                            "investment_details_recurring_card_bank_title"
                        } else {
                            "investment_details_recurring_card_title"
                        }
                    ),
                    text = stringResource(
                        if (bankRecurring) {
                            R.string.investment_details_recurring_card_bank_title
                        } else {
                            R.string.investment_details_recurring_card_title
                        }
                    ),
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                        color = colorResource(id = R.color.text_color_title)
                    )
                )
                // The spacing_1 gap separates the semibold title from the smaller description.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                // This description and its tag are shared by both variants, unlike the title
                // above.
                Text(
                    modifier = Modifier.maestroTag("investment_details_recurring_card_description"),
                    text = stringResource(id = R.string.investment_details_recurring_card_description),
                    style = SatisTheme.typography.mosaicoBodyXs.copy(
                        color = colorResource(id = R.color.text_color_body)
                    )
                )
            }
            // The chevron sits outside the weighted column, as the last child of the row.
            RegularChevronRightIcon(
                color = colorResource(id = R.color.icn_over_enabled)
            )
        }
    }
}

/**
 * Only onClick is given, so the preview shows the default clock variant and never the bank one.
 */
@Preview(showBackground = true)
@Composable
private fun SuggestInterestSavingCardPreview() {
    SatisTheme {
        RecurringDepositWidget(
            onClick = {}
        )
    }
}
