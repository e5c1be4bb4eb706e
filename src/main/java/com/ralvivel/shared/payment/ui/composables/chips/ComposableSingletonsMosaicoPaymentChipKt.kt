package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.chip.ChipColors
import com.ralvivel.consumer.composables.chip.SmallActionChip
import com.ralvivel.consumer.composables.icon.SmallBalanceFeatureIcon
import com.ralvivel.consumer.resources.R

/**
 * A navigation chip with the balance icon at its end. The click handler is empty, so tapping does
 * nothing.
 */
@Preview
@Composable
private fun NavigationPaymentChipPreview() {
    SmallActionChip(
        text = "Test navigation chip",
        colors = ChipColors(backgroundColor = colorResource(R.color.graphic_additional_2)),
        onClick = {},
        endIcon = { SmallBalanceFeatureIcon() },
    )
}
