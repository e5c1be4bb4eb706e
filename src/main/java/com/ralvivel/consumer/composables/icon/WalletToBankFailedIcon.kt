/*
 * Draws a tinted wallet-to-bank-failed icon: the public regular-size composable passes its color
 * and modifier to a private composable, which picks a painter by size and renders it with a
 * Material 3 Icon that has a fixed content description.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularWalletToBankFailedIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier,
) {
    // The modifier is passed through so callers can size or place the icon, and the size is always
    // REGULAR here.
    WalletToBankFailedIcon(
        modifier = modifier,
        color = color,
        size = IconSize.REGULAR,
    )
}

@Composable
private fun WalletToBankFailedIcon(
    color: Color = LocalContentColor.current,
    size: IconSize = IconSize.REGULAR,
    modifier: Modifier = Modifier,
) {
    // Both branches load the same drawable, so the size argument does not change the image.
    val painter = when (size) {
        IconSize.REGULAR -> painterResource(R.drawable.ic_wallet_to_bank_failed_24)
        else -> { painterResource(R.drawable.ic_wallet_to_bank_failed_24) }
    }

    Icon(
        painter = painter,
        tint = color,
        contentDescription = "Wallet to Bank Failed Icon",
        modifier = modifier,
    )
}

@Preview
@Composable
private fun WalletToBankFailedIconPreview() {
    SatisTheme {
        RegularWalletToBankFailedIcon()
    }
}
