/*
 * Renders a card-shaped popup menu that lists header options as tappable rows, each with an icon,
 * a title, an optional amount and a trailing chevron. HeaderPopupMenu walks the options in order,
 * builds each row through the private ItemRow, and passes the tapped option back through
 * onOptionClick. A preview draws the menu inside the theme with three sample options.
 */
package com.ralvivel.consumer.composables.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.meatballs.ExtraSmallMeatball
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun HeaderPopupMenu(
    options: List<HeaderPopupOption>,
    onOptionClick: (HeaderPopupOption) -> Unit,
    modifier: Modifier = Modifier
) {
    SatisCard(
        modifier = modifier,
        borderRadius = dimensionResource(R.dimen.border_radius_2)
    ) {
        // IntrinsicSize.Max makes the column as wide as its widest row, so every row gets the same
        // bounded width and the chevrons line up at the right edge.
        Column(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            options.forEachIndexed { index, option ->
                ItemRow(
                    icon = { option.Icon() },
                    title = option.title,
                    amount = option.amount,
                    maestroTag = option.getMaestroTag(),
                    modifier = Modifier
                        .clickableWithRipple { onOptionClick(option) }
                        .padding(dimensionResource(R.dimen.spacing_3)),
                    showMeatball = false
                )
                // Dividers go only between rows: three options give dividers after indexes 0 and
                // 1, one option gives none, and an empty list gives an empty card.
                if (index < options.lastIndex) SatisDivider()
            }
        }
    }
}

@Composable
private fun ItemRow(
    icon: @Composable () -> Unit,
    title: String,
    amount: Money?,
    maestroTag: String,
    modifier: Modifier = Modifier,
    showMeatball: Boolean = false
) {
    Row(
        modifier = modifier.maestroTag(maestroTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the flag is set, the meatball and its spacing come before the icon and push it
        // right.
        if (showMeatball) {
            ExtraSmallMeatball()
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
        }
        icon()
        Text(
            text = title,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacing_2),
                end = dimensionResource(R.dimen.spacing_4)
            ),
            style = SatisTheme.typography.bodySmall.copy(color = colorResource(R.color.txt_copy_title))
        )
        // The weighted spacer takes all leftover width, so the amount and chevron sit at the end
        // of the row whatever the title length.
        Spacer(Modifier.weight(1f))
        // Null amounts, and amounts for which isMoreThanZero is false, show no amount text or its
        // spacing, leaving only the chevron.
        if (amount != null && amount.isMoreThanZero()) {
            MediumAmountText(amount)
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
        }
        RegularChevronRightIcon(color = colorResource(R.color.icn_over_enabled))
    }
}

@Preview
@Composable
private fun HeaderPopupMenuPreview() {
    SatisTheme {
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.spacing_2)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2))
        ) {
            // The BALANCE sample has an amount of 2 EUR, while the other two omit it, so the
            // preview shows rows both with and without an amount.
            HeaderPopupMenu(
                options = listOf(
                    HeaderPopupOption(amount = Money(2, "EUR"), type = HeaderPopupOption.Type.BALANCE),
                    HeaderPopupOption(type = HeaderPopupOption.Type.SAVINGS),
                    HeaderPopupOption(type = HeaderPopupOption.Type.SETTINGS)
                ),
                onOptionClick = {}
            )
        }
    }
}
