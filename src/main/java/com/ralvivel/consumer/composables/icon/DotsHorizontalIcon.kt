/*
 * Draws a horizontal-dots icon through Material 3 Icon. The public function pins the size to
 * REGULAR and hands the color to a private helper, which picks a painter resource by size and
 * renders it tinted. The preview wraps that helper in SatisTheme.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.icon.IconSize.REGULAR
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegulaDotsHorizontalIcon (
    color: Color = LocalContentColor.current,
) {
    // Callers choose only the tint, which defaults to the ambient LocalContentColor.
    DotsHorizontalIcon(color = color, size = REGULAR)
}

@Composable
private fun DotsHorizontalIcon(
    color: Color,
    size: IconSize
) {
    val painter = when (size){
        REGULAR -> painterResource(id = R.drawable.ic_dots_horizontal_16)
        else ->  painterResource(id = R.drawable.ic_dots_horizontal_16)
    }

    Icon(
        painter = painter,
        contentDescription = "Dots Horizontal Icon",
        tint = color
    )
}

@Preview
@Composable
private fun DotsHorizontalIconPreview() {
    SatisTheme {
        DotsHorizontalIcon(color = Color.Yellow,size = REGULAR)
    }
}
