/*
 * Shows a tertiary-coloured payment chip whose only content is the balance top-up icon, padded
 * horizontally by spacing_75.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ToBalancePaymentChip(
    modifier: Modifier = Modifier,
) {
    // No onClick or enabled argument is passed, so PaymentChip's own defaults for those parameters
    // apply to this chip.
    PaymentChip(
        modifier = modifier,
        color = colorResource(R.color.bg_action_tertiary),
        contentColor = colorResource(R.color.icn_over_background),
    ) {
        // With contentDescription null, accessibility services get no label for the icon, and the
        // Color.Unspecified tint draws the drawable in its own colours with no tint applied.
        Icon(
            painter = painterResource(R.drawable.ic_balance_top_up),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_75)),
            tint = Color.Unspecified,
        )
    }
}

@PreviewComponent
@Composable
private fun ToBalancePaymentChipPreview() {
    SatisTheme {
        ToBalancePaymentChip()
    }
}
