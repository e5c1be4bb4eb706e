/*
 * Renders a clickable card for the wallet chosen as a funding source. The card shows an icon, a
 * "from" line with the bank name and, for non-balance wallets, the IBAN and a top-up timing note
 * built from the business-days string. The fromPaymentView flag turns the surface into a
 * transparent bordered card and hides the IBAN line. The disabled flag is read only to hide the
 * trailing chevron, and the click callback is forwarded whatever its value.
 */
package com.ralvivel.consumer.invest.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallBalanceFeatureIcon
import com.ralvivel.consumer.composables.icon.SmallBankIcon
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.extensions.mask
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.savings.api.model.WalletConfiguration

/**
 * backgroundColor is applied only when fromPaymentView is false, so a custom color passed with
 * fromPaymentView true has no visible effect.
 */
@Composable
fun SelectedWallet(
    modifier: Modifier = Modifier,
    wallet: WalletConfiguration,
    businessDaysForInvestTopUp: String,
    fromPaymentView: Boolean = false,
    backgroundColor: Color = colorResource(R.color.surface_color_elevated),
    disabled: Boolean = false,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_4))

    // The two styles never mix: the payment view gets a transparent fill plus a one-width border,
    // and every other case gets backgroundColor with no border.
    ClickableSurface(
        modifier = modifier,
        shape = shape,
        color = if (fromPaymentView) Color.Transparent else backgroundColor,
        border = if (fromPaymentView) BorderStroke(
            dimensionResource(R.dimen.border_width_1),
            color = colorResource(R.color.brd_card_default)
        ) else null,
        onClick = { onClick() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_4)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isBalance decides the icon here and, further down, whether any line beyond the bank
            // name appears, so a balance wallet renders as an icon plus a single line.
            if (wallet.isBalance) {
                SmallBalanceFeatureIcon(colorResource(R.color.icon_color_brand))
            } else {
                SmallBankIcon(colorResource(R.color.icon_color_brand))
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))

            // The weight of 1f lets the text column take the space left after the icon and spacer,
            // keeping the chevron pinned at the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The localized "from" word and bankName are joined with a space; a single line
                // with ellipsis keeps long bank names from pushing the row taller.
                Text(
                    text = "${stringResource(R.string.generic_key_from)} ${wallet.bankName}",
                    modifier = Modifier.maestroTag("generic_key_from"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                        color = colorResource(R.color.txt_copy_title),
                        fontWeight = FontWeight.SemiBold,
                    )
                )
                if (!wallet.isBalance) {
                    if (!fromPaymentView) {
                        // Shown only for non-balance wallets outside the payment view, passing 4
                        // and 2 to the mask extension on the IBAN.
                        Text(
                            text = wallet.iban.mask(4, 2),
                            style = SatisTheme.typography.mosaicoBodyXsRegular.copy(
                                color = colorResource(R.color.txt_copy_title),
                                fontWeight = FontWeight.Normal,
                            )
                        )
                    }

                    // businessDaysForInvestTopUp fills the format argument of the string resource,
                    // and this line appears for every non-balance wallet, in the payment view too.
                    Text(
                        modifier = Modifier.maestroTag("standard_topup_no_fee_description"),
                        text = stringResource(R.string.standard_topup_no_fee_description, businessDaysForInvestTopUp),
                        style = SatisTheme.typography.mosaicoBodyXsRegular.copy(
                            color = colorResource(R.color.txt_copy_title),
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                }
            }

            // Hiding the chevron is the only effect of disabled; onClick above stays wired.
            if (!disabled) {
                RegularChevronRightIcon(color = colorResource(R.color.icon_color_primary))
            }
        }
    }
}

/**
 * The preview uses a non-balance wallet with fromPaymentView and disabled left false, so the bank
 * line, IBAN, timing note and chevron all render.
 */
@Preview
@Composable
private fun PreviewSelectedWallet() {
    SatisTheme {
        SelectedWallet(
            wallet = WalletConfiguration(
                id = null,
                bankName = "myBank",
                iban = "IT12 1234 1234 1234 1234",
                isBalance = false,
            ),
            businessDaysForInvestTopUp = "1",
            onClick = {}
        )
    }
}
