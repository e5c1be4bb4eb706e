/*
 * Shows a right-aligned caption with the maximum spend amount. The row becomes tappable and shows
 * a trailing info icon only when a click handler is given. The amount string is inserted into a
 * localized template unchanged, so the caller supplies its formatting and currency symbol.
 */
package com.ralvivel.shared.payment.ui.composables.max_spend

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun MaxSpendInfo(
    maxAmount: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {

    val text = stringResource(R.string.business_up_max_spend_v2, maxAmount)

    // A null handler leaves a plain Modifier, so no click handling is attached.
    val clickModifier = onClick?.let {
        Modifier.clickableWithoutRipple { onClick() }
    } ?: Modifier

    // The modifiers apply in order: the caller's first, then the click, then the padding, so the
    // vertical padding lies inside the tappable area.
    Row(
        modifier
            .then(clickModifier)
            .padding(
                vertical = dimensionResource(R.dimen.spacing_1)
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodySmRegular
        )
        // The icon shows under the same condition as clickability, which marks the row as
        // tappable.
        onClick?.let {
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
            RegularInfoCircleIcon(color = colorResource(R.color.icn_over_background))
        }
    }
}

/**
 * With a null handler, the preview shows only the text, with no icon.
 */
@Composable
private fun MaxSpendInfoPreview() {
    SatisTheme {
        MaxSpendInfo(
            "233.53€",
            onClick = null,
        )
    }
}
