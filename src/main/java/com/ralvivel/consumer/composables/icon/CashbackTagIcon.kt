/*
 * Draws the cashback tag drawable with Material3 Icon. The public wrapper fixes the size at
 * IconSize.REGULAR and forwards the tint to the private composable, which picks the painter by
 * size.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularCashbackTagIcon(
    color: Color = LocalContentColor.current
) = CashbackTagIcon(iconColor = color, iconSize = IconSize.REGULAR)


@Composable
private fun CashbackTagIcon(
    iconColor: Color,
    iconSize: IconSize
) {
    val painter = when (iconSize) {
        IconSize.REGULAR -> painterResource(id = R.drawable.cashback_tag_24)
        else -> painterResource(id = R.drawable.cashback_tag_24)
    }

    Icon(
        painter = painter,
        contentDescription = "Cashback Icon",
        tint = iconColor
    )
}

@Preview
@Composable
private fun CashbackTagIconPreview() {
    SatisTheme {
        CashbackTagIcon(
            iconColor = LocalContentColor.current,
            iconSize = IconSize.REGULAR
        )
    }
}
