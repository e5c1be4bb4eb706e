package com.ralvivel.consumer.composables.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * A component with a card styled
 *
 * @param modifier the [Modifier] to be applied to this card surface
 * @param containerColor the color of the card surface
 * @param borderColor [Color] the color of the border
 * @param hasBorder [Boolean] indicating if the card has a border
 * @param borderRadius [Dp] the border radius of the card
 * @param enabled [Boolean] indicating if the clickable card reacts to clicks
 * @param onClick The optional click callback if the card is clickable
 * @param onLongClick The optional long click callback if the card is clickable
 * @param longClickDelayMillis [Long] delay of the long click callback
 * @param longClickEnabled [Boolean]indicating if the long click is enabled
 * @param padding [Dp] the space between the card's edge and its content
 * @param content The content of the card
 */
@Composable
fun SatisCard(
    modifier: Modifier = Modifier,
    containerColor: Color = colorResource(id = R.color.bg_card_neutral),
    borderColor: Color = colorResource(id = R.color.card_border),
    hasBorder: Boolean = true,
    borderRadius: Dp = dimensionResource(id = R.dimen.border_radius_3),
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    longClickDelayMillis: Long = 1000L,
    longClickEnabled: Boolean = true,
    padding: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // Both branches share this shape, so static and clickable cards round their corners the same
    // way.
    val shape = RoundedCornerShape(borderRadius)
    // borderColor is ignored when hasBorder is false.
    val border = if (hasBorder) {
        BorderStroke(width = 1.dp, color = borderColor)
    } else {
        null
    }
    val paddedContent: @Composable () -> Unit = {
        Box(Modifier.padding(padding), propagateMinConstraints = true) { content() }
    }

    // With neither callback set, the card stays a plain Surface and gets no click or long-click
    // handling.
    if (onClick == null && onLongClick == null) {
        Surface(
            modifier = modifier,
            shape = shape,
            color = containerColor,
            border = border,
            content = paddedContent
        )
    } else {
        // One callback is enough to take this branch. A null one is wrapped into a lambda that
        // does nothing when fired.
        ClickableSurface(
            modifier = modifier,
            enabled = enabled,
            color = containerColor,
            shape = shape,
            onClick = { onClick?.invoke() },
            onLongClick = { onLongClick?.invoke() },
            longClickDelayMillis = longClickDelayMillis,
            longClickEnabled = longClickEnabled,
            border = border,
            content = paddedContent,
        )
    }
}

@Preview
@Composable
private fun SatisCardPreview() {
    SatisTheme {
        // No callbacks are passed, so the preview shows the plain Surface branch with the default
        // colours and border.
        SatisCard(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "Card content",
                modifier = Modifier.padding(all = 16.dp),
            )
        }
    }
}
