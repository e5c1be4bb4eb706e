/*
 * Draws a circled confirm icon in two sizes: each public wrapper fixes an IconSize and hands it,
 * with the tint, to the private composable, which picks the matching drawable and shows it through
 * a Material3 Icon.
 */
package com.ralvivel.consumer.composables.icon

import android.content.res.Configuration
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
 * The tint defaults to LocalContentColor.current, so the icon takes the color of the content
 * around it unless a color is passed.
 */
@Composable
fun RegularCircleConfirmIcon(color: Color = LocalContentColor.current) = CircleConfirmIcon(color, IconSize.REGULAR)

@Composable
fun LargeCircleConfirmIcon(color: Color = LocalContentColor.current) = CircleConfirmIcon(color, IconSize.LARGE)

@Composable
private fun CircleConfirmIcon(
    color: Color,
    size: IconSize,
) {
    // Any size other than LARGE, including SMALL, falls back to the 16 drawable.
    val painter = when (size) {
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_confirm_circle_16)
        IconSize.LARGE -> painterResource(id = R.drawable.ic_confirm_circle_24)
        else -> painterResource(id = R.drawable.ic_confirm_circle_16)
    }

    Icon(
        painter = painter,
        contentDescription = "Circle confirm Icon",
        tint = color
    )
}

/**
 * The two Preview annotations render the same preview twice, once in light and once in night mode,
 * both in Italian locale.
 */
@Preview(
    name = "Light Mode",
    showBackground = true,
    locale = "it",
)
@Preview(
    name = "Dark Mode",
    showBackground = true,
    locale = "it",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun CircleConfirmIconPreview() {
    SatisTheme {
        Column {
            RegularCircleConfirmIcon()
            LargeCircleConfirmIcon()
        }
    }
}
