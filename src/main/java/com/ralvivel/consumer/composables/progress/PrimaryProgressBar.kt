/*
 * A deprecated wrapper that draws CustomProgressBar with the primary colour set and a
 * caller-chosen height. A preview shows it at half progress.
 */
package com.ralvivel.consumer.composables.progress

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Deprecated("use StandardProgressBar with primaryColors instead")
@Composable
fun PrimaryProgressBar(
    progress: Float,
    height: Dp = dimensionResource(R.dimen.spacing_2),
    modifier: Modifier = Modifier,
) {
    val primaryProgressBarColors = ProgressBarDefaults.primaryColors

    CustomProgressBar(
        modifier = Modifier.height(height).then(modifier),
        progress = progress,
        colors = primaryProgressBarColors
    )
}

@Preview
@Composable
private fun PrimaryProgressBarPreview() {
    SatisTheme {
        // A progress of 0.5f renders the bar half filled.
        PrimaryProgressBar(progress = 0.5f)
    }
}
