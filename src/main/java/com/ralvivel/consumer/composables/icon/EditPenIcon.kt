/*
 * Draws the outlined edit-pen drawable as a tinted Material3 Icon. The small and regular entry
 * points each pass a fixed IconSize to a private builder, which picks the 16 or 24 drawable. Both
 * default the tint to LocalContentColor, so the icon follows the surrounding content colour unless
 * overridden. A preview shows the small variant in SatisTheme.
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
fun SmallEditPenIcon(color: Color = LocalContentColor.current) {
    EditPenIcon(color = color, size = IconSize.SMALL)
}

@Composable
fun RegularEditPenIcon(color: Color = LocalContentColor.current) {
    EditPenIcon(color = color, size = IconSize.REGULAR)
}

@Composable
private fun EditPenIcon(color: Color, size: IconSize) {
    Icon(
        painter = when (size) {
            // Any size other than SMALL or REGULAR falls through to the else branch and gets the
            // 16 drawable.
            IconSize.SMALL -> painterResource(R.drawable.ic_edit_pen_16)
            IconSize.REGULAR -> painterResource(R.drawable.ic_edit_pen_24)
            else -> painterResource(R.drawable.ic_edit_pen_16)
        },
        contentDescription = "Edit Pen Fill Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun EditPenIconPreview() {
    SatisTheme {
        SmallEditPenIcon()
    }
}
