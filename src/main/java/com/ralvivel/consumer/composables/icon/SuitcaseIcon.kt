/*
 * Draws a suitcase drawable as a Material 3 Icon: the public small and regular wrappers each pass
 * a fixed IconSize to one private composable, which picks the drawable and applies the tint.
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

/**
 * The tint defaults to the ambient LocalContentColor, so the icon matches surrounding content
 * unless a color is passed.
 */
@Composable
fun SmallSuitcaseIcon(color: Color = LocalContentColor.current) {
    SuitcaseIcon(color = color, size = IconSize.SMALL)
}

@Composable
fun RegularSuitcaseIcon(color: Color = LocalContentColor.current) {
    SuitcaseIcon(color = color, size = IconSize.REGULAR)
}

@Composable
private fun SuitcaseIcon(color: Color, size: IconSize) {
    // SMALL uses the 16 drawable and REGULAR the 24; any other size falls back to the 24 drawable.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_suitcase_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_suitcase_24)
        else -> painterResource(id = R.drawable.ic_suitcase_24)
    }

    Icon(
        painter = painter,
        contentDescription = "Suitcase Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun ArrowIncrementIconPreview() {
    SatisTheme {
        RegularSuitcaseIcon(color = Color.Red)
        SmallSuitcaseIcon(color = Color.Blue)
    }
}
