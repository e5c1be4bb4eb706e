/*
 * Draws the incoming bank transfer drawable as a tinted Material 3 icon in three public sizes.
 * Each public function only forwards its color and an IconSize to the private BankTransferIn,
 * which maps the size to a drawable and passes the painter and tint to Icon. The drawables come
 * from the resources module's R rather than the composables module's.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.composables.icon.IconSize.LARGE
import com.ralvivel.consumer.composables.icon.IconSize.REGULAR
import com.ralvivel.consumer.composables.icon.IconSize.SMALL
import com.ralvivel.consumer.resources.R

/**
 * As in the other two wrappers, the color defaults to LocalContentColor at the call site and
 * follows the surrounding content's tint.
 */
@Composable
fun SmallBankTransferInIcon(color: Color = LocalContentColor.current) {
    BankTransferIn(color = color, size = SMALL)
}

@Composable
fun RegularBankTransferInIcon(color: Color = LocalContentColor.current) {
    BankTransferIn(color = color, size = REGULAR)
}

@Composable
fun LargeBankTransferInIcon(color: Color = LocalContentColor.current) {
    BankTransferIn(color = color, size = LARGE)
}

/***************************************************************************************************
 ** PRIVATE FUNCTIONS
 **************************************************************************************************/

@Composable
private fun BankTransferIn(color: Color, size: IconSize) {

    // SMALL maps to the 16 drawable, while REGULAR and any other size, LARGE included, fall to the
    // 24 drawable. As a result, the large and regular icons draw the same image.
    val painter = when (size) {
        SMALL -> painterResource(id = R.drawable.ic_bank_transfer_in_16)
        REGULAR -> painterResource(id = R.drawable.ic_bank_transfer_in_24)
        else -> painterResource(id = R.drawable.ic_bank_transfer_in_24)
    }

    // Icon applies the tint over the drawable's own colors, so the color argument sets the
    // rendered color.
    Icon(
        painter = painter,
        contentDescription = "Bank Transfer In",
        tint = color
    )
}
