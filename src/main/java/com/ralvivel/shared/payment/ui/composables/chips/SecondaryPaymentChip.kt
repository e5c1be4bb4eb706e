/*
 * Renders a secondary-styled payment chip by giving PaymentChip the secondary background and
 * content colours plus a content block with the label and an optional trailing icon; text, enabled
 * and onClick pass straight through.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SecondaryPaymentChip(
    text: String,
    modifier: Modifier = Modifier,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // onClick is forwarded whatever `enabled` is.
    PaymentChip(
        color = colorResource(R.color.bg_action_secondary),
        contentColor = colorResource(R.color.icn_over_secondary),
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
    ) {
        // The label colour is set on a copy of the theme text style, so it comes from
        // txt_action_secondary rather than from the contentColor handed to PaymentChip.
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
                color = colorResource(id = R.color.txt_action_secondary)
            )
        )

        // The spacing_1 gap is emitted only together with an icon, so a text-only chip ends at its
        // label with no trailing space.
        if (trailingIcon != null) {
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
            trailingIcon()
        }
    }
}

@PreviewComponent
@Composable
private fun SecondaryPaymentChipPreview() {
    SatisTheme {
        SecondaryPaymentChip(text = "Detail & message")
    }
}
