/*
 * Draws the bank transfer drawable as a tinted Material 3 icon. The public regular-size function
 * passes its color and REGULAR to the private BankTransferIcon, which picks a painter by size and
 * hands it with the tint to Icon. The preview renders that public function inside SatisTheme.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.R
import com.ralvivel.consumer.composables.icon.IconSize.REGULAR
import com.ralvivel.consumer.theme.SatisTheme

/**
 * With no argument, the color is read from LocalContentColor where the icon is called, so it takes
 * the tint of the content around it.
 */
@Composable
fun RegularBankTransferIcon(color: Color = LocalContentColor.current) {
    BankTransferIcon(color = color, size = REGULAR)
}

/***************************************************************************************************
 ** PRIVATE FUNCTIONS
 **************************************************************************************************/

@Composable
private fun BankTransferIcon(color: Color, size: IconSize) {

    // Both branches load ic_bank_transfer_16, so any size draws the 16 variant.
    val painter = when (size) {
        REGULAR -> painterResource(id = R.drawable.ic_bank_transfer_16)
        else -> painterResource(id = R.drawable.ic_bank_transfer_16)
    }

    // The content description is a fixed English string, so screen readers announce the same text
    // in every locale.
    Icon(
        painter = painter,
        contentDescription = "Bank Transfer Icon",
        tint = color
    )
}

/***************************************************************************************************
 ** PREVIEWS
 **************************************************************************************************/
@Preview(name = "Size: Regular")
@Composable
private fun PreviewBankTransferIcon() {
    SatisTheme {
        RegularBankTransferIcon()
    }
}
