/*
 * Draws the outgoing bank transfer icon as a Material3 Icon tinted with the caller's color,
 * defaulting to the ambient content color. The public function fixes the size to REGULAR and
 * passes the modifier and color to the private function. The private function picks the drawable
 * for that size and hands it to Icon.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularBankTransferOutIcon(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
) {
    BankTransferOutIcon(modifier, color, IconSize.REGULAR)
}

@Composable
private fun BankTransferOutIcon(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    size: IconSize = IconSize.REGULAR
) {
    // Only a 24dp asset exists, so every size falls back to it
    val painter = when (size) {
        IconSize.REGULAR -> R.drawable.ic_bank_transfer_out_24
        else -> R.drawable.ic_bank_transfer_out_24
    }

    // The fixed content description makes accessibility services announce this icon, unlike a
    // purely decorative icon.
    Icon(
        painter = painterResource(painter),
        contentDescription = "Bank Transfer Out",
        modifier = modifier,
        tint = color
    )
}

/**
 * Renders the regular icon once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun BankTransferOutPreview() {
    SatisTheme {
        RegularBankTransferOutIcon()
    }
}
