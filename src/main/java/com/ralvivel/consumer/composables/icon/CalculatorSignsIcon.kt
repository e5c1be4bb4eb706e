/*
 * Draws a calculator-signs icon at one of two sizes. The public small and regular wrappers pass a
 * size to a private composable, which maps that size to a drawable resource and renders it through
 * the Material3 Icon. The icon is tinted with the caller's colour, which defaults to
 * LocalContentColor.current.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallCalculatorSignsIcon(
    color: Color = LocalContentColor.current
) {
    CalculatorSignsIcon(color, IconSize.SMALL)
}

@Composable
fun RegularCalculatorSignsIcon(
    color: Color = LocalContentColor.current
) {
    CalculatorSignsIcon(color, IconSize.REGULAR)
}

@Composable
private fun CalculatorSignsIcon(
    color: Color,
    size: IconSize
) {
    // SMALL maps to the _16 drawable and REGULAR to the _24 one; any other IconSize value also
    // gets the _24 drawable.
    val painter: Painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_calculator_signs_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_calculator_signs_24)
        else -> painterResource(id = R.drawable.ic_calculator_signs_24)
    }
    Icon(
        painter = painter,
        contentDescription = "Calculator Signs Icon",
        tint = color
    )
}

/**
 * Renders both sizes side by side in a Row under SatisTheme.
 */
@Preview(showBackground = true)
@Composable
private fun CalculatorSignsIconPreview() {
    SatisTheme {
        Row {
            SmallCalculatorSignsIcon()
            RegularCalculatorSignsIcon()
        }
    }
}
