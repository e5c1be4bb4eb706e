package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * No click handler is passed, so the chip is static. Its content runs in RowScope: the label, a
 * spacing_1 gap and the info icon sit side by side.
 */
@Preview
@Composable
private fun PaymentChipPreview() {
    PaymentChip(
        color = colorResource(R.color.bg_action_tertiary),
        contentColor = colorResource(R.color.icn_over_background),
    ) {
        Text(
            text = "Test chip",
            style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(color = colorResource(R.color.txt_copy_title)),
        )
        Spacer(
            modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)),
        )
        RegularInfoCircleIcon()
    }
}
