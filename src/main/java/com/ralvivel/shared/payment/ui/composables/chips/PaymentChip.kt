/*
 * Draws a rounded payment chip that lays its content out in a padded horizontal row, inside a
 * ClickableSurface when a click handler is given and a plain Material Surface otherwise. Both
 * branches share the same shape, colors and inner row.
 */
package com.ralvivel.shared.payment.ui.composables.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun PaymentChip(
    color: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full))
    // Whether onClick is null alone picks the branch; enabled goes only to the clickable branch,
    // so it has no effect when onClick is null.
    when {
        onClick != null -> ClickableSurface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            color = color,
            contentColor = contentColor
        ) { PaymentChipRow { content() } }

        else -> Surface(
            modifier = modifier,
            shape = shape,
            color = color,
            contentColor = contentColor
        ) { PaymentChipRow { content() } }
    }
}

@Composable
private fun PaymentChipRow(content: @Composable RowScope.() -> Unit) {
    // Padding sits on the Row inside the surface, so the surface's color and rounded shape extend
    // past the content by the spacing dimensions.
    Row(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_2),
            vertical = dimensionResource(R.dimen.spacing_1_5)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@Composable
private fun PaymentChipPreview() {
    SatisTheme {
        // No onClick is passed, so this renders the plain Surface branch.
        PaymentChip(color = Color.Blue, contentColor = Color.White) {
            Text(text = "Payment Chip")
        }
    }
}
