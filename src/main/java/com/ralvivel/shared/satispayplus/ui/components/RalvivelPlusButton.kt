/*
 * Renders a call-to-action as an outlined button with an extra-bold label and a blue gradient
 * border. The caller supplies the label text and the click callback, and sizes and colors come
 * from resources.
 */
package com.ralvivel.shared.satispayplus.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun RalvivelPlusButton(
    text: String,
    onClick: () -> Unit
) {
    // One color is used both as the button's contentColor and in the label's text style, so the
    // label does not take the default outlined-button color.
    val textColor = colorResource(R.color.plans_color_plus_elements)

    // Padding on the button's modifier adds space around the button's border rather than inside
    // it. In the border, Offset.Infinite resolves to the bottom-right corner of the drawn area, so
    // the gradient runs diagonally from blue_300 at the top-left to blue_600 at the bottom-right.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_3),
            vertical = dimensionResource(R.dimen.spacing_2)
        ),
        colors = ButtonDefaults.outlinedButtonColors().copy(contentColor = textColor),
        border = BorderStroke(
            width = dimensionResource(R.dimen.border_width_2),
            brush = Brush.linearGradient(
                colors = listOf(
                    colorResource(R.color.mosaico_blue_300),
                    colorResource(R.color.mosaico_blue_600)
                ),
                start = Offset.Zero,
                end = Offset.Infinite
            )
        )
    ) {
        // The text style sets its own color and ExtraBold weight on top of mosaicoBodySm, so it
        // does not rely on the color passed down from the button.
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodySm.copy(
                color = textColor,
                fontWeight = FontWeight.ExtraBold
            )
        )
    }
}

@Composable
private fun RalvivelPlusButtonPreview() {
    SatisTheme {
    }
}
