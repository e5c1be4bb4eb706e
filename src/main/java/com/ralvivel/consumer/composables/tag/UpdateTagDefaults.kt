/*
 * Supplies ready-made UpdateTagColors sets for confirm, tertiary, disabled and alert states, each
 * built from color resources. Every getter is composable, so it can only be read inside a
 * composition, and it builds a fresh instance on each read.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

object UpdateTagDefaults {

    val confirmColors: UpdateTagColors
        /**
         * Resolved through colorResource on every read, so the values follow the current resources
         * instead of being cached in the object.
         */
        @Composable get() = UpdateTagColors(
            titleColor = colorResource(R.color.text_color_positive_bold),
            iconColor = colorResource(R.color.icon_color_positive),
            backgroundColor = colorResource(R.color.feedback_color_positive_bg)
        )

    val tertiaryColors: UpdateTagColors
        @Composable get() = UpdateTagColors(
            titleColor = colorResource(R.color.txt_action_tertiary),
            iconColor = colorResource(R.color.icn_over_background),
            backgroundColor = colorResource(R.color.bg_opt_disabled)

        )

    val disabledColors: UpdateTagColors
        @Composable get() = UpdateTagColors(
            titleColor = colorResource(R.color.txt_copy_placeholder),
            iconColor = colorResource(R.color.icn_over_disabled),
            backgroundColor = colorResource(R.color.bg_opt_disabled_mid)

        )

    /**
     * Shares its title and icon resources with tertiaryColors, so only the background resource
     * sets the two apart.
     */
    val alertColors: UpdateTagColors
        @Composable get() = UpdateTagColors(
            titleColor = colorResource(R.color.txt_action_tertiary),
            iconColor = colorResource(R.color.icn_over_background),
            backgroundColor = colorResource(R.color.icn_over_alert)

        )
}
