/*
 * Draws a tinted horizontal arrow icon in three public size variants. Each variant hands an
 * IconSize to one private composable, which picks a drawable and passes it to a Material3 Icon.
 * The colour defaults to LocalContentColor, so the icon follows the surrounding content colour
 * unless a caller supplies one.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallArrowLeftRightIcon(color: Color = LocalContentColor.current) {
    ArrowLeftRightIcon(color, IconSize.SMALL)
}

@Composable
fun RegularArrowLeftRightIcon(color: Color = LocalContentColor.current) {
    ArrowLeftRightIcon(color, IconSize.REGULAR)
}

@Composable
fun LargeArrowLeftRightIcon(color: Color = LocalContentColor.current) {
    ArrowLeftRightIcon(color, IconSize.LARGE)
}

@Composable
private fun ArrowLeftRightIcon(color: Color, size: IconSize) {
    // SMALL maps to the 16 drawable. REGULAR and any other IconSize, LARGE among them, map to the
    // 24 drawable, so the Regular and Large variants draw the same image.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_arrow_right_left_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_arrow_right_left_24)
        else -> painterResource(R.drawable.ic_arrow_right_left_24)
    }

    // No size modifier is passed, so the drawn size comes from the painter's intrinsic size.
    Icon(
        painter = painter,
        tint = color,
        contentDescription = "Arrow Icon"
    )
}

@Composable
@Preview
private fun ArrowLeftRightIconPreview() {
    SatisTheme {
        // Lays the three variants side by side, centred vertically, with 8dp gaps between them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            SmallArrowLeftRightIcon()
            Spacer(modifier = Modifier.width(8.dp))
            RegularArrowLeftRightIcon()
            Spacer(modifier = Modifier.width(8.dp))
            LargeArrowLeftRightIcon()
        }
    }
}
