/*
 * Draws the filled edit-pen drawable as a Material3 Icon, tinted with a caller-supplied colour
 * that defaults to LocalContentColor. The public small variant fixes the size and forwards to a
 * private builder that maps the size to a drawable. A preview renders it inside SatisTheme.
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
fun SmallEditPenFillIcon(color: Color = LocalContentColor.current) {
    EditPenFillIcon(color = color, size = IconSize.SMALL)
}

@Composable
private fun EditPenFillIcon(color: Color, size: IconSize) {
    Icon(
        painter = when (size) {
            // Both branches load the 16 drawable, so every size renders the same image.
            IconSize.SMALL -> painterResource(R.drawable.ic_edit_pen_fill_16)
            else -> painterResource(R.drawable.ic_edit_pen_fill_16)
        },
        contentDescription = "Edit Pen Fill Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun EditPenIconPreview() {
    SatisTheme {
        SmallEditPenFillIcon()
    }
}
