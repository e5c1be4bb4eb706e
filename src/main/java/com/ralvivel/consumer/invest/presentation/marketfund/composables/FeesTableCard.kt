/*
 * Builds a card of three label-and-percentage rows separated by dividers, followed by a tappable
 * disclaimer line. Each figure comes from InvestmentFundDetailsState with a literal % appended, so
 * a value whose string form is 1.5 shows as 1.5%. No rounding or locale formatting is applied
 * here. FeesTableRow puts a title with an optional description on the left and the value on the
 * right. Its title and description each carry a maestroTag identifier.
 */
package com.ralvivel.consumer.invest.presentation.marketfund.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.invest.domain.InvestMaestroTags
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The fund's rates as a table: gross return, service fees (with the Ralvivel share) and the return
 * after fees, then the capital tax disclaimer, which calls onClick.
 */
@Composable
fun FeesTableCard(
    state: InvestmentFundDetailsState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SatisCard(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            FeesTableRow(
                title = stringResource(R.string.plans_invest_product_gross_return_rate_title),
                tag = InvestMaestroTags.FEES_TABLE_CONTENT_TEXT_GROSS_RETURN,
                value = "${state.grossReturnRate}%",
            )
            SatisDivider()
            // The Ralvivel share is passed into the format string already suffixed with %, so the
            // resource must supply only the surrounding words.
            FeesTableRow(
                title = stringResource(R.string.plans_invest_product_service_fees_title),
                tag = InvestMaestroTags.FEES_TABLE_CONTENT_TEXT_SERVICE_FEES,
                value = "${state.serviceFees}%",
                description = stringResource(
                    R.string.plans_invest_product_service_fees_ralvivel_including_format,
                    "${state.ralvivelFees}%",
                ),
                descriptionTag = InvestMaestroTags.FEES_TABLE_CONTENT_TEXT_SERVICE_FEES_RALVIVEL,
            )
            SatisDivider()
            // This is the only bold row, which sets SemiBold on both its title and its value.
            FeesTableRow(
                title = stringResource(R.string.plans_invest_product_return_rate_after_fees_title),
                tag = InvestMaestroTags.FEES_TABLE_CONTENT_TEXT_RETURN_AFTER_FEES,
                value = "${state.annualPercentageYield}%",
                bold = true,
            )
            SatisDivider()
            // clickableWithRipple comes before padding, so the touch area and ripple cover the
            // padded full-width line.
            Text(
                text = stringResource(R.string.plans_invest_product_onboarding_review_capital_tax_disclaimer_title),
                style = SatisTheme.typography.bodySmall.copy(color = colorResource(R.color.text_color_body)),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple(onClick = onClick)
                    .padding(dimensionResource(R.dimen.spacing_3))
                    .maestroTag(InvestMaestroTags.FEES_TABLE_FOOTER_TEXT_DISCLAIMER),
            )
        }
    }
}

/**
 * descriptionTag defaults to empty and is read only when description is non-null.
 */
@Composable
private fun FeesTableRow(
    title: String,
    tag: String,
    value: String,
    description: String? = null,
    descriptionTag: String = "",
    bold: Boolean = false,
) {
    // The weight applies to the title and the value but not to the description, which keeps the
    // bodySmall default.
    val weight = if (bold) FontWeight.SemiBold else FontWeight.Normal
    // weight(1f) on the column gives the left side the width left after the value text is
    // measured. The value therefore stays at the right edge, and long titles wrap instead of
    // overlapping it.
    Row(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_3))) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = SatisTheme.typography.bodyMedium.copy(fontWeight = weight),
                modifier = Modifier.maestroTag(tag),
            )
            // With a null description, the column holds only the title, so the row is shorter.
            if (description != null) {
                Text(
                    text = description,
                    style = SatisTheme.typography.bodySmall.copy(color = colorResource(R.color.text_color_body)),
                    modifier = Modifier.maestroTag(descriptionTag),
                )
            }
        }
        // Only the title and description texts get tags; the value text has none.
        Text(text = value, style = SatisTheme.typography.bodyMedium.copy(fontWeight = weight))
    }
}
