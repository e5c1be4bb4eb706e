/*
 * Draws the pin landmark drawable as a tinted Material 3 Icon in two public sizes. Each public
 * entry point fixes an IconSize and passes its color and modifier to one private composable. That
 * composable picks the 16 or 24 drawable for that size; color defaults to the ambient
 * LocalContentColor and modifier to the empty Modifier.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallPinLandmarkIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier
) {
    PinLandmarkIcon(
        color = color,
        size = IconSize.SMALL,
        modifier = modifier
    )
}

@Composable
fun RegularPinLandmarkIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier
) {
    PinLandmarkIcon(
        color = color,
        size = IconSize.REGULAR,
        modifier = modifier
    )
}

@Composable
private fun PinLandmarkIcon(
    color: Color,
    size: IconSize,
    modifier: Modifier = Modifier
) {
    // Sizes other than SMALL fall back to the 24 drawable, so the else branch only takes effect if
    // IconSize has further values.
    Icon(
        painter = when (size) {
            IconSize.SMALL -> painterResource(id = R.drawable.ic_pin_landmark_16)
            IconSize.REGULAR -> painterResource(id = R.drawable.ic_pin_landmark_24)
            else -> painterResource(id = R.drawable.ic_pin_landmark_24)
        },
        contentDescription = "Pin Landmark Icon",
        modifier = modifier,
        tint = color
    )
}

@Preview(showBackground = true)
@Composable
private fun PinLandmarkIconPreview() {
    SatisTheme {
        Row {
            // Both previews use the defaults, so they draw in the theme's content color with no
            // modifier applied.
            SmallPinLandmarkIcon()
            RegularPinLandmarkIcon()
        }
    }
}
