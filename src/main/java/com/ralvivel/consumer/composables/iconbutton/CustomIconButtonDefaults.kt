/*
 * Supplies five preset CustomIconButtonColors sets, each built from color resources. Every getter
 * is @Composable because colorResource reads from the current composition. A preset can therefore
 * only be read inside a composable, and it builds a new instance on each access instead of caching
 * one. All five share the same disabled background and disabled icon colors and differ only in
 * their enabled colors.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

object CustomIconButtonDefaults {
    /**
     * Primary, special and camera use the same icon color and differ only in background.
     */
    val primaryColors
        @Composable
        get() = CustomIconButtonColors(
            backgroundColor = colorResource(R.color.bg_action_primary),
            disabledBackgroundColor = colorResource(R.color.bg_action_disabled),
            iconColor = colorResource(R.color.icn_over_primary),
            disabledIconColor = colorResource(R.color.icn_over_disabled),
        )

    val secondaryColors
        @Composable
        get() = CustomIconButtonColors(
            backgroundColor = colorResource(R.color.bg_action_secondary),
            disabledBackgroundColor = colorResource(R.color.bg_action_disabled),
            iconColor = colorResource(R.color.icn_over_secondary),
            disabledIconColor = colorResource(R.color.icn_over_disabled),
        )

    /**
     * This is the only preset whose icon color is icn_over_background rather than an over-action
     * color.
     */
    val tertiaryColors
        @Composable
        get() = CustomIconButtonColors(
            backgroundColor = colorResource(R.color.bg_action_tertiary),
            disabledBackgroundColor = colorResource(R.color.bg_action_disabled),
            iconColor = colorResource(R.color.icn_over_background),
            disabledIconColor = colorResource(R.color.icn_over_disabled),
        )

    val specialColors
        @Composable
        get() = CustomIconButtonColors(
            backgroundColor = colorResource(R.color.bg_action_special),
            disabledBackgroundColor = colorResource(R.color.bg_action_disabled),
            iconColor = colorResource(R.color.icn_over_primary),
            disabledIconColor = colorResource(R.color.icn_over_disabled),
        )

    val cameraColors
        @Composable
        get() = CustomIconButtonColors(
            backgroundColor = colorResource(R.color.bg_action_camera),
            disabledBackgroundColor = colorResource(R.color.bg_action_disabled),
            iconColor = colorResource(R.color.icn_over_primary),
            disabledIconColor = colorResource(R.color.icn_over_disabled),
        )
}
