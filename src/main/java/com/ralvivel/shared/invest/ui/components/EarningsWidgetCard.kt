/*
 * Shows a plan's all-time and last-month earnings side by side in a card. Each amount goes through
 * its own extension that turns it into an EarnState. EarningsColumn uses that state twice: to pick
 * the text and background colours from GainColorSchemeDefault, and to decide whether a plus sign
 * goes before the formatted Money. Both columns have weight 1, so each takes half of the row's
 * width.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.invest.domain.InvestMaestroTags
import com.ralvivel.shared.invest.ui.extensions.earnedAllTimeState
import com.ralvivel.shared.invest.ui.extensions.earnedLastMonthState
import com.ralvivel.shared.invest.ui.model.EarnState

/**
 * The earnings of a plan, all time and last month, each coloured by whether it is a profit, a
 * loss or zero. With amountsVisible false both amounts are masked.
 */
@Composable
fun EarningsWidgetCard(
    allTimeEarnings: Long,
    lastMonthEarnings: Long,
    currency: String,
    modifier: Modifier = Modifier,
    amountsVisible: Boolean = true,
) {
    SatisCard(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_3)),
        ) {
            EarningsColumn(
                title = stringResource(R.string.investment_details_earned_all_time),
                tag = InvestMaestroTags.EARNINGS_WIDGET_CONTENT_TEXT_ALL_TIME,
                amountUnit = allTimeEarnings,
                state = allTimeEarnings.earnedAllTimeState(),
                currency = currency,
                amountsVisible = amountsVisible,
                modifier = Modifier.weight(1f),
            )
            EarningsColumn(
                title = stringResource(R.string.investment_details_earned_last_month),
                tag = InvestMaestroTags.EARNINGS_WIDGET_CONTENT_TEXT_LAST_MONTH,
                amountUnit = lastMonthEarnings,
                state = lastMonthEarnings.earnedLastMonthState(),
                currency = currency,
                amountsVisible = amountsVisible,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * One labelled amount; the caller decides the state, so this composable never compares amountUnit
 * with zero itself.
 */
@Composable
private fun EarningsColumn(
    title: String,
    tag: String,
    amountUnit: Long,
    state: EarnState,
    currency: String,
    amountsVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    // The when is an expression with no else branch, so a new EarnState value won't compile until
    // it gets its colours here.
    val colors = when (state) {
        EarnState.PROFIT -> GainColorSchemeDefault.profitColors
        EarnState.LOST -> GainColorSchemeDefault.lossColors
        EarnState.DRAW -> GainColorSchemeDefault.neutralColors
    }
    Column(modifier = modifier) {
        // The maestroTag sits on the title text, so a test finds each column by its title,
        // whatever the amount shows.
        Text(
            text = title,
            style = SatisTheme.typography.bodySmall,
            modifier = Modifier.maestroTag(tag),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // The chosen colours are used both as the text colour and as a rounded background behind
        // the amount, padded only horizontally.
        Text(
            text = when {
                // Masking is checked first, so while amountsVisible is false no amount and no sign
                // is shown, whatever the state.
                !amountsVisible -> "****"
                // Only a profit gets a prefix; for LOST and DRAW, any sign is whatever the Money
                // formatting gives.
                state == EarnState.PROFIT -> "+" + Money(amountUnit, currency).toStringWithDecimalsIfAny()
                else -> Money(amountUnit, currency).toStringWithDecimalsIfAny()
            },
            style = SatisTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold, color = colors.textColor),
            modifier = Modifier
                .background(colors.backgroundColor, RoundedCornerShape(dimensionResource(R.dimen.border_radius_3)))
                .padding(horizontal = dimensionResource(R.dimen.spacing_2)),
        )
    }
}
