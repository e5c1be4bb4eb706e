/*
 * Draws a failed bank transfer glyph at the regular size only. The public wrapper forwards its
 * modifier and tint to the private BankTransferFailedIcon, which picks the 24 drawable and renders
 * it through the Material3 Icon.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * This wrapper only offers the regular size, and the modifier is passed straight to the Icon.
 */
@Composable
fun RegularBankTransferFailedIcon(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current
) = BankTransferFailedIcon(
    modifier = modifier,
    color = color,
    size = IconSize.REGULAR
)

@Composable
private fun BankTransferFailedIcon(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    size: IconSize = IconSize.REGULAR
) = Icon(
    painter = when (size) {
        // The public wrapper always passes REGULAR, so this branch picks the 24 drawable.
        IconSize.REGULAR -> painterResource(R.drawable.ic_bank_transfer_failed_24)
        else -> painterResource(R.drawable.ic_bank_transfer_failed_24)
    },
    contentDescription = "Bank Transfer failed Icon",
    modifier = modifier,
    tint = color
)

@Preview
@Composable
private fun BankTransferFailedPreview() {
    SatisTheme {
        Column {
            // The preview shows the icon with the default modifier and the content colour as its
            // tint.
            RegularBankTransferFailedIcon()
        }
    }
}
