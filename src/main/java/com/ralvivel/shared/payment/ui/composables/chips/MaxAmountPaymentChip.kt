/*
 * Builds a maximum-amount chip on PaymentChip. One isWarning flag sets the background, icon and
 * text colours through three private helpers, so all three switch together. isReimbursementForm
 * picks both the string resource and the matching maestroTag, so the test tag always follows the
 * text shown. The formatted amount goes into the chosen string, followed by a fixed spacer and an
 * optional info icon.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun MaxAmountPaymentChip(
    formattedAmount: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isWarning: Boolean = false,
    isReimbursementForm: Boolean = false,
    showInfoIcon: Boolean = false,
    onClick: (() -> Unit)? = null,
) = PaymentChip(
    color = getBackgroundColor(isWarning),
    contentColor = getIconColor(isWarning),
    modifier = modifier,
    enabled = enabled,
    onClick = onClick,
) {
    // Example: isReimbursementForm = true with formattedAmount "500" formats
    // flexben_reimbursement_info_max_amount with "500" and tags the Text with that same name. With
    // false, the payment max-amount format string and its own tag are used.
    Text(
        text =
            stringResource(
                if (isReimbursementForm) R.string.flexben_reimbursement_info_max_amount else R.string.flexben_payment_max_amount_format,
                formattedAmount,
            ),
        modifier =
            Modifier.maestroTag(
                if (isReimbursementForm) {
                    "flexben_reimbursement_info_max_amount"
                } else {
                    "flexben_payment_max_amount_format"
                },
            ),
        style =
            SatisTheme.typography.bodySmall
                .copy(
                    color = getTextColor(isWarning),
                    fontWeight = FontWeight.Bold,
                ),
    )
    // The spacer is added even when showInfoIcon is false, so the chip always keeps spacing_1 of
    // trailing width after the text.
    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
    if (showInfoIcon) {
        RegularInfoCircleIcon()
    }
}

/**
 * A warning swaps the neutral disabled-mid background for the alert background. Like the other two
 * colour helpers, this one is composable because colorResource resolves colours during
 * composition.
 */
@Composable
private fun getBackgroundColor(isWarning: Boolean): Color =
    if (isWarning) {
        colorResource(R.color.bg_states_alert)
    } else {
        colorResource(R.color.bg_opt_disabled_mid)
    }

@Composable
private fun getIconColor(isWarning: Boolean): Color =
    if (isWarning) {
        colorResource(R.color.icn_over_alert)
    } else {
        colorResource(R.color.icn_over_background)
    }

@Composable
private fun getTextColor(isWarning: Boolean): Color =
    if (isWarning) {
        colorResource(R.color.txt_states_alert)
    } else {
        colorResource(R.color.txt_copy_title)
    }

@Preview
@Composable
private fun MaxAmountPaymentChipPreview() =
    SatisTheme {
        MaxAmountPaymentChip(formattedAmount = "XX")
    }
