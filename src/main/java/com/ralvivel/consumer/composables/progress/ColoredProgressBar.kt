/*
 * Draws a deprecated fixed-height progress bar by resolving indicator and track colors from
 * resources into ProgressBarColors and passing them to CustomProgressBar.
 */
package com.ralvivel.consumer.composables.progress

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Deprecated("use StandardProgressBar instead")
@Composable
fun ColoredProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color? = null,
    height: Dp = dimensionResource(R.dimen.spacing_2)
) {
    // A null color falls back to the paragraph text color for the indicator, while the track
    // always uses the disabled-action background.
    val progressBarColors = ProgressBarColors(
        indicator = color ?: colorResource(R.color.txt_copy_paragraph),
        track = colorResource(R.color.bg_action_disabled)
    )
    // The height is applied first, and the caller's modifier is chained after it.
    CustomProgressBar(
        modifier = Modifier
            .height(height)
            .then(modifier),
        progress = progress,
        colors = progressBarColors
    )
}

@Composable
private fun ColoredProgressBarPreview() {
    SatisTheme {
        ColoredProgressBar(progress = 0.6f)
    }
}
