/*
 * Draws one row of a budget bonus tier list. A divider sits above a fixed-height row that shows
 * the tier's lower threshold as money and a badge when the row is the current tier. The tier
 * reward, a loyalty icon and a per-transaction label sit at the far end. Callers pass the tier and
 * whether it is current, and the composable keeps no state of its own.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.SmallAmountText
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.api.models.BudgetBonus
import com.ralvivel.shared.loyalty.ui.utils.longToFormattedString
import java.util.Locale

/**
 * isCurrentTier only controls the badge; null tier fields either fall back to zero (threshold) or
 * hide the reward part entirely.
 */
@Composable
fun BudgetBottomSheetItem(isCurrentTier: Boolean, tier: BudgetBonus.Tier) {
    // The fixed height keeps every tier row the same size whatever its content.
    Column(
        modifier = Modifier
            .height(dimensionResource(R.dimen.spacing_16)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        SatisDivider()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = dimensionResource(R.dimen.spacing_3)),
        ) {
            // A null lowerThreshold is passed to Money as 0, so a tier without a lower bound still
            // shows an amount.
            SmallAmountText(
                money = Money(tier.lowerThreshold ?: 0),
                amountColor = colorResource(R.color.txt_copy_title),
                currencyColor = colorResource(R.color.txt_copy_placeholder),
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
            if (isCurrentTier) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .background(
                            colorResource(id = R.color.surface_color_canvas),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2))
                        )
                        .padding(dimensionResource(R.dimen.spacing_2))
                ) {
                    Text(
                        text = stringResource(id = R.string.budget_bonus_you_are_here),
                        style = SatisTheme.typography.bodySmall.copy(
                            color = colorResource(id = R.color.text_color_title),
                            fontWeight = FontWeight.Bold
                        ),
                        modifier = Modifier.maestroTag("budget_bonus_you_are_here")
                    )
                }
            }
            // The weighted spacer takes all free width and pushes the reward group to the end; the
            // fixed spacer after it keeps a minimum gap even when no free width is left.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
            // Without a rewardAmount the whole reward group, icon and label included, is left out,
            // so the row shows only the threshold and possibly the badge.
            tier.rewardAmount?.let {
                Text(
                    text = it.longToFormattedString(),
                    style = SatisTheme.typography.displayPaymentMedium
                )
                LoyaltyIcon(
                    color = colorResource(id = R.color.icon_color_primary)
                )
                // The transaction string is lowercased with the device locale and prefixed with a
                // slash, so it reads as a rate after the amount and icon.
                Text(
                    text = "/ ${stringResource(id = R.string.generic_transaction).lowercase(Locale.getDefault())}",
                    modifier = Modifier.maestroTag("generic_transaction"),
                    style = SatisTheme.typography.mosaicoBodyXsRegular,
                )
            }

        }
    }
}
