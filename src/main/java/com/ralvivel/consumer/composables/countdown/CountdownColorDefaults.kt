/*
 * Supplies two ready-made CountdownColors palettes built from color resources. The functions are
 * composable because colorResource reads the current configuration, so the colors follow the
 * active light or dark theme.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.ralvivel.consumer.resources.R

object CountdownColorDefaults {

    /**
     * The labels and colons use the primary action text color on an over-primary digit surface.
     */
    @Composable
    fun primary(): CountdownColors = CountdownColors(
        digitSurfaceColor = colorResource(id = R.color.icn_over_primary),
        digitTextColor = colorResource(id = R.color.txt_action_secondary),
        labelTextColor = colorResource(id = R.color.txt_action_primary),
        colonTextColor = colorResource(id = R.color.txt_action_primary),
    )

    /**
     * The labels use paragraph text color on an over-secondary digit surface.
     */
    @Composable
    fun secondary(): CountdownColors = CountdownColors(
        digitSurfaceColor = colorResource(id = R.color.icn_over_secondary),
        digitTextColor = colorResource(id = R.color.txt_action_primary),
        labelTextColor = colorResource(id = R.color.txt_copy_paragraph),
        colonTextColor = colorResource(id = R.color.txt_action_primary)
    )
}
