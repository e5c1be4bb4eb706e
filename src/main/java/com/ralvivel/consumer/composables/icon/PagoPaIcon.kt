/*
 * Draws the PagoPa drawable as a tinted Material 3 icon. One public composable passes its color,
 * which defaults to LocalContentColor, and a size to a private renderer; a preview shows it under
 * SatisTheme.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LargePagoPaIcon(color: Color = LocalContentColor.current) = PagoPaIcon(
    color = color,
    size = IconSize.REGULAR
)

@Composable
private fun PagoPaIcon(color: Color, size: IconSize) {
    Icon(
        painter = when (size) {
            IconSize.LARGE -> painterResource(id = R.drawable.ic_pago_pa_40)
            else -> painterResource(id = R.drawable.ic_pago_pa_40)
        },
        contentDescription = "PagoPa Icon",
        tint = color
    )
}

@Preview
@Composable
private fun PagoPaIconPreview() {
    SatisTheme {
        Row {
            LargePagoPaIcon()
        }
    }
}
