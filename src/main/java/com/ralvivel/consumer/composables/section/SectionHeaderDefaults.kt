/*
 * Ready-made header configurations built from string resources.
 */
package com.ralvivel.consumer.composables.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.resources.R

object SectionHeaderDefaults {
    /**
     * The getter is composable because stringResource needs composition, so it builds a new config
     * on every read.
     */
    val loyaltyConfig: SectionHeaderConfig
        @Composable get() =
            SectionHeaderConfig(
                title = stringResource(R.string.your_points_generic)
            )
}
