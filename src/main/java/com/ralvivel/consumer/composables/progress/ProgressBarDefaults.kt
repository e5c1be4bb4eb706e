/*
 * Builds three preset color sets from color resources; each getter is composable, so it must be
 * read inside composition and resolves the colors again on every read. None of them sets an
 * estimation indicator color, so it stays null.
 */
package com.ralvivel.consumer.composables.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

object ProgressBarDefaults {
    val primaryColors: ProgressBarColors
        @Composable
        get() = ProgressBarColors(
            indicator = colorResource(R.color.bg_action_primary),
            track = colorResource(R.color.bg_action_disabled),
        )

    val savingColors: ProgressBarColors
        @Composable
        get() = ProgressBarColors(
            indicator = colorResource(R.color.bg_action_primary),
            track = colorResource(R.color.icn_over_neutral),
        )

    val storeReviewColors: ProgressBarColors
        @Composable get() {
            val trackColor = colorResource(R.color.bg_app_dashboard)
            val indicatorColor = colorResource(R.color.bg_action_disabled)
            // Positional arguments map to the indicator first and the track second.
            return ProgressBarColors(indicatorColor, trackColor)
        }
}
