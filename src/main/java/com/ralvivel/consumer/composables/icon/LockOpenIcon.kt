/*
 * Draws an open-lock icon in small or regular size, tinted with a given color. Both public
 * functions default the tint to the ambient content color and pass a fixed IconSize to one private
 * composable, which picks the drawable and hands it to the Material Icon.
 */
package com.ralvivel.consumer.composables.icon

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
fun SmallLockOpenIcon(
    color: Color = LocalContentColor.current
) = LockOpenIcon(color, IconSize.SMALL)

@Composable
fun RegularLockOpenIcon(
    color: Color = LocalContentColor.current
) = LockOpenIcon(color, IconSize.REGULAR)

@Composable
private fun LockOpenIcon(color: Color, size: IconSize) {
    // Sizes without a dedicated lock drawable fall back to the euro symbol
    val painter: Painter = when (size) {
        // SMALL uses the 16 drawable and REGULAR the 24 one.
        IconSize.SMALL -> painterResource(R.drawable.ic_lock_open_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_lock_open_24)
        else -> painterResource(R.drawable.ic_euro_symbol_24)
    }

    // The content description is one fixed label, the same at every size.
    Icon(
        painter = painter,
        contentDescription = "Lock Open Icon",
        tint = color
    )
}

@Composable
@Preview
private fun PreviewSmileyFaceIcon() {
    // SatisTheme supplies LocalContentColor, which becomes the default tint.
    SatisTheme {
        RegularLockOpenIcon()
    }
}
