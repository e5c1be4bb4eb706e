/*
 * Wraps any content in a Material3 Surface shaped by a TicketShape. The Dp radii are converted to
 * pixels first because TicketShape works in raw floats and ignores the density it is given.
 */
package com.ralvivel.consumer.composables.ticket

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun Ticket(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = dimensionResource(R.dimen.border_radius_1),
    horizontalRadius: Dp = dimensionResource(R.dimen.border_radius_1_5),
    color: Color = colorResource(R.color.bg_action_secondary),
    content: @Composable () -> Unit,
) {
    // Both conversions read the current density, so corners and notches keep the same Dp size on
    // any screen; for example, 8.dp at density 2.0 becomes 16f.
    val cornerRadiusPx = with(LocalDensity.current) { cornerRadius.toPx() }
    val horizontalRadiusPx = with(LocalDensity.current) { horizontalRadius.toPx() }

    // A new TicketShape is built on every recomposition, and Surface uses it both to fill the
    // background colour and to clip the content.
    Surface(
        modifier = modifier,
        shape = TicketShape(cornerRadiusPx, horizontalRadiusPx),
        color = color,
        content = content,
    )
}

@PreviewLightDark
@Composable
private fun TicketPreview() {
    SatisTheme {
        Ticket(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4))) {
            Text(
                modifier =
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_6),
                    vertical = dimensionResource(R.dimen.spacing_8),
                ),
                text = "TEST Ticket Shape",
                style = SatisTheme.typography.bodySmall,
            )
        }
    }
}
