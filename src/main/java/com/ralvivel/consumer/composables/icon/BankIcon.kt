/*
 * Draws a bank glyph in three sizes. Each public wrapper passes its size to the private BankIcon,
 * which picks the matching drawable and applies the tint.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The tint defaults to LocalContentColor, so the icon takes on the content colour of its container
 * unless a caller passes another colour.
 */
@Composable
fun SmallBankIcon(color: Color = LocalContentColor.current) = BankIcon(
    color = color,
    size = IconSize.SMALL
)

@Composable
fun RegularBankIcon(color: Color = LocalContentColor.current) = BankIcon(
    color = color,
    size = IconSize.REGULAR
)

@Composable
fun LargeBankIcon(color: Color = LocalContentColor.current) = BankIcon(
    color = color,
    size = IconSize.LARGE
)

@Composable
private fun BankIcon(
    color: Color,
    size: IconSize
) = Icon(
    painter = when (size) {
        // Each size has its own drawable: SMALL uses the 16 asset, REGULAR the 24 asset, and LARGE
        // (or any other size) falls through to the 32 asset.
        IconSize.SMALL -> painterResource(R.drawable.ic_bank_still_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_bank_still_24)
        else -> painterResource(R.drawable.ic_bank_still_32)
    },
    contentDescription = "Bank Icon",
    tint = color
)

@Preview
@Composable
private fun BankIconPreview() {
    SatisTheme {
        // The Column stacks the small, regular and large icons so the preview shows them together.
        Column {
            SmallBankIcon()
            RegularBankIcon()
            LargeBankIcon()
        }
    }
}
