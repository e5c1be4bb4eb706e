/*
 * Draws a left-right arrow icon in one of two sizes, tinted with a color the caller gives or, by
 * default, the ambient LocalContentColor. Two public wrappers fix the size and pass it to a
 * private function that picks the drawable and draws it through the Material Icon. A preview shows
 * both sizes in the theme's primary and secondary colors.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallArrowRightLeftIcon(color: Color = LocalContentColor.current) {
    ArrowRightLeftIcon(color = color, size = IconSize.SMALL)
}

@Composable
fun RegularArrowRightLeftIcon(color: Color = LocalContentColor.current) {
    ArrowRightLeftIcon(color = color, size = IconSize.REGULAR)
}

@Composable
private fun ArrowRightLeftIcon(
    color: Color,
    size: IconSize,
) {
    // Here SMALL maps to 16 and REGULAR to 24, one step larger than REGULAR in the up-arrow icon.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_arrow_right_left_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_arrow_right_left_24)
        else -> painterResource(R.drawable.ic_arrow_right_left_24)
    }

    Icon(
        painter,
        contentDescription = "Arrow Right Left Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun ArrowRightLeftIconPreview() {
    SatisTheme {
        Column {
            listOf(
                SatisTheme.colorScheme.primary,
                SatisTheme.colorScheme.secondary,
            ).forEach { tint ->
                Row {
                    SmallArrowRightLeftIcon(color = tint)
                    Spacer(modifier = Modifier.width(8.dp))

                    RegularArrowRightLeftIcon(color = tint)
                }
            }
        }
    }
}
