package com.ralvivel.consumer.composables.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Standard linear progress bar component
 *
 * @param value Progress value between 0f and 1f
 * @param colors Color configuration for the progress bar
 * @param modifier Modifier for the progress bar
 * @param height Height of the progress bar
 * @param strokeCap Cap style for the progress bar ends
 */
@Composable
fun StandardProgressBar(
    progress: Float,
    colors: ProgressBarColors,
    modifier: Modifier = Modifier,
    height: Dp = dimensionResource(R.dimen.spacing_2),
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    // A negative gap equal to the bar height makes indicator and track meet with no visible gap,
    // even with round caps. A stop indicator of size zero draws no end dot. Progress is read
    // through a lambda, so progress changes update the drawing.
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier
            .height(height),
        color = colors.indicator,
        trackColor = colors.track,
        strokeCap = strokeCap,
        gapSize = -height,
        drawStopIndicator = {
            ProgressIndicatorDefaults.drawStopIndicator(
                drawScope = this,
                color = colors.indicator,
                strokeCap = StrokeCap.Round,
                stopSize = 0.dp
            )
        }
    )
}

@Preview
@Composable
private fun StandardProgressBarPreview() {
    SatisTheme {
        // Fills seventy percent of the full width with the primary colors.
        StandardProgressBar(
            progress = 0.7f,
            colors = ProgressBarDefaults.primaryColors,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
