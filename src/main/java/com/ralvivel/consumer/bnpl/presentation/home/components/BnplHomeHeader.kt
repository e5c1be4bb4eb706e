/*
 * Renders the top card of the BNPL home screen: a title, the remaining total, a tappable line
 * about the maximum spend, and a pill button for seeing all purchases. Everything it shows comes
 * from its parameters, and it keeps no state of its own. Taps go back to the caller through the
 * two callbacks. A single isUnavailableStatus flag switches the max-spend line between an info
 * look and a warning look, and while it is set the info callback is not called.
 */
package com.ralvivel.consumer.bnpl.presentation.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.ChevronRightIcon
import com.ralvivel.consumer.composables.icon.IconSize
import com.ralvivel.consumer.composables.icon.RegularDangerSignIcon
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.composables.text.ExtraLargeAmountText
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The caller's modifier is applied only to the outer Surface. totalLeft and maxAmount are passed
 * unchanged to ExtraLargeAmountText and Money together with the same currency, so both amounts
 * must use the unit those types expect.
 */
@Composable
fun BnplHomeHeader(
    modifier: Modifier = Modifier,
    totalLeft: Long,
    maxAmount: Long,
    currency: String,
    onInfoClick: () -> Unit,
    onSeeAllPurchases: () -> Unit,
    isUnavailableStatus: Boolean,
) {
    Surface(
        modifier = modifier,
        color = colorResource(R.color.bg_card_neutral),
    ) {
        // Background comes before padding in the chain, so the bottom spacing_4 padding is also
        // painted in surface_color_base.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier =
                Modifier.fillMaxWidth()
                    .background(color = colorResource(R.color.surface_color_base))
                    .padding(bottom = dimensionResource(R.dimen.spacing_4))
        ) {
            // The spacers set the vertical rhythm (2, 1, 3, 4 spacing steps from top to bottom);
            // change them here rather than adding padding to the children.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = stringResource(R.string.bnpl_total_left),
                modifier = Modifier.maestroTag("bnpl_total_left"),
                style = SatisTheme.typography.mosaicoTitleXxs,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
            // withDecimals is always true here, so the total always shows its fractional part.
            ExtraLargeAmountText(
                amount = totalLeft,
                currency = currency,
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                withDecimals = true,
                amountColor = colorResource(R.color.text_color_title),
                currencyColor = colorResource(R.color.txt_copy_placeholder),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            // The click handler sits on the whole Row, so tapping either the text or the icon
            // counts. In the unavailable state the row still takes the tap but does nothing.
            Row(
                modifier =
                    Modifier.clickableWithoutRipple(
                        onClick = {
                            // The info action is disabled while BNPL is unavailable
                            if (!isUnavailableStatus)
                                onInfoClick()
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same flag picks the string, the text colour and the maestro tag. For
                // example, with isUnavailableStatus true the line uses
                // bnpl_max_spend_info_not_eligibile with text_color_warning_bold, and maxAmount is
                // formatted by Money.toStringWithDecimals in both variants. The tags match the
                // resource names exactly, so UI tests must use them as they are written.
                Text(
                    text =
                        stringResource(
                            if (isUnavailableStatus) R.string.bnpl_max_spend_info_not_eligibile
                            else R.string.bnpl_max_sped_info,
                            Money(maxAmount, currency).toStringWithDecimals(),
                        ),
                    style =
                        SatisTheme.typography.mosaicoBodyXs.copy(
                            color =
                                colorResource(
                                    if (isUnavailableStatus) R.color.text_color_warning_bold
                                    else R.color.text_color_info_bold
                                )
                        ),
                    modifier =
                        Modifier.maestroTag(
                            if (isUnavailableStatus) "bnpl_max_spend_info_not_eligibile"
                            else "bnpl_max_sped_info"
                        ),
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
                // The icon follows the same flag as the text, so the danger sign always appears
                // next to the warning colours and the info circle next to the info colours.
                if (isUnavailableStatus) {
                    RegularDangerSignIcon(
                        colorResource(R.color.icon_color_warning)
                    )
                } else {
                    RegularInfoCircleIcon(
                        colorResource(R.color.icon_color_info)
                    )
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Because clickableWithRipple comes first in the chain, the click area covers the
            // whole padded, rounded pill and not just the text and chevron.
            Row(
                modifier =
                    Modifier.clickableWithRipple(onClick = { onSeeAllPurchases() })
                        .background(
                            color = colorResource(R.color.action_color_secondary_bg_default),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_3)),
                        )
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_2),
                            vertical = dimensionResource(R.dimen.spacing_1),
                        ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.bnpl_see_all_purchases),
                    modifier = Modifier.maestroTag("bnpl_see_all_purchases"),
                    style =
                        SatisTheme.typography.mosaicoBodySm.copy(
                            color = colorResource(R.color.action_color_secondary_elements),
                            fontWeight = FontWeight.SemiBold,
                        ),
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
                // IconSize.SMALL keeps the chevron in proportion to the mosaicoBodySm label beside
                // it.
                ChevronRightIcon(
                    color = colorResource(R.color.icon_color_secondary),
                    size = IconSize.SMALL,
                )
            }
        }
    }
}

/**
 * The preview shows the available state with zero amounts in EUR. Set isUnavailableStatus to true
 * to see the warning variant.
 */
@Preview
@Composable
private fun BnplHomeHeaderPreview() {
    SatisTheme {
        BnplHomeHeader(
            totalLeft = 0L,
            maxAmount = 0L,
            currency = "EUR",
            isUnavailableStatus = false,
            onInfoClick = {},
            onSeeAllPurchases = {},
        )
    }
}
