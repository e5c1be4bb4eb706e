/*
 * Draws a euro-symbol icon in a chosen tint at one of two sizes. The public small and regular
 * functions pass a fixed size to a private function, which picks the matching drawable. A preview
 * shows the regular size inside the app theme.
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
fun SmallEuroSymbolIcon(
    color: Color = LocalContentColor.current,
) {
    EuroSymbolIcon(color = color, IconSize.SMALL)
}

@Composable
fun RegularEuroSymbolIcon(
    color: Color = LocalContentColor.current,
) {
    EuroSymbolIcon(color = color, IconSize.REGULAR)
}

@Composable
private fun EuroSymbolIcon(
    color: Color,
    size: IconSize,
) {
    // Any size other than small falls back to the 24 drawable.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_euro_symbol_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_euro_symbol_24)
        else -> painterResource(id = R.drawable.ic_euro_symbol_24)
    }
    Icon(
        painter = painter,
        contentDescription = "Euro Symbol Icon",
        tint = color
    )
}

@Preview
@Composable
private fun PreviewSmileyFaceIcon() {
    SatisTheme {
        EuroSymbolIcon(color = LocalContentColor.current, IconSize.REGULAR)
    }
}
