/*
 * Draws a tinted downward arrow through a single public Regular variant. That variant passes
 * IconSize.REGULAR to a private composable, which resolves the painter and renders a Material3
 * Icon. The colour defaults to LocalContentColor.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularNarrowDownIcon(color: Color = LocalContentColor.current) {
    ArrowNarrowDownIcon(color, IconSize.REGULAR)
}

@Composable
private fun ArrowNarrowDownIcon(color: Color, size: IconSize) {
    // Both branches load the 16 drawable, so every IconSize produces the same image.
    val painter = when (size) {
        IconSize.REGULAR -> painterResource(R.drawable.ic_arrow_narrow_down_16)
        else -> painterResource(R.drawable.ic_arrow_narrow_down_16)
    }

    Icon(
        painter = painter,
        tint = color,
        contentDescription = "Arrow Down Icon"
    )
}

@Composable
@Preview
private fun ArrowNarrowDownIconPreview() {
    // Wraps the single icon in SatisTheme for preview rendering.
    SatisTheme {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RegularNarrowDownIcon()
        }
    }
}
