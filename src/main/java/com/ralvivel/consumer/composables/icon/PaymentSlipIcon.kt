/*
 * Draws the payment slip drawable as a Material 3 Icon in two public sizes. SmallPaymentSlipIcon
 * and RegularPaymentSlipIcon each pass a fixed IconSize to one private composable. That composable
 * maps the size to the 16 or 24 drawable and tints it with the caller's color, which defaults to
 * LocalContentColor.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallPaymentSlipIcon(color: Color = LocalContentColor.current) {
    PaymentSlipIcon(color = color, size = IconSize.SMALL)
}

@Composable
fun RegularPaymentSlipIcon(color: Color = LocalContentColor.current) {
    PaymentSlipIcon(color = color, size = IconSize.REGULAR)
}

@Composable
private fun PaymentSlipIcon(
    color: Color,
    size: IconSize
) {
    // Any IconSize other than SMALL, including values beyond REGULAR, gets the 24 drawable through
    // the else branch.
    Icon(
        painter = when (size) {
            IconSize.SMALL -> painterResource(id = R.drawable.ic_payment_slip_16)
            IconSize.REGULAR -> painterResource(id = R.drawable.ic_payment_slip_24)
            else -> painterResource(id = R.drawable.ic_payment_slip_24)
        },
        contentDescription = "Payment Slip Icon",
        tint = color
    )
}

@Preview(showBackground = true)
@Composable
private fun PaymentSlipIconPreview() {
    SatisTheme {
        Row {
            // Neither call passes a color, so both icons take the content color in effect inside
            // SatisTheme.
            SmallPaymentSlipIcon()
            RegularPaymentSlipIcon()
        }
    }
}
