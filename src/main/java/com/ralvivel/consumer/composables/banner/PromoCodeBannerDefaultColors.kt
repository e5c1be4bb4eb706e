package com.ralvivel.consumer.composables.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

/**
 * Default color palettes for [PromoCodeBanner].
 *
 * Provides primary and secondary color sets for different banner variants.
 */
object PromoCodeBannerDefaultColors {

    /**
     * Color scheme for a primary [PromoCodeBanner].
     *
     * @return A [PromoCodeBannerColors] instance for primary styling.
     */
    val primary: PromoCodeBannerColors
        @Composable
        get() = PromoCodeBannerColors(
            background = colorResource(R.color.bg_card_highlighted),
            startIcon = colorResource(R.color.icn_over_primary),
            title = colorResource(R.color.txt_action_primary),
            message = colorResource(R.color.txt_action_primary),
            closeIcon = colorResource(R.color.icn_over_primary)
        )

    /**
     * Color scheme for a secondary [PromoCodeBanner].
     *
     * @return A [PromoCodeBannerColors] instance for secondary styling.
     */
    val secondary: PromoCodeBannerColors
        /**
         * Unlike primary, the message here uses a tertiary text color that differs from the title.
         */
        @Composable
        get() = PromoCodeBannerColors(
            background = colorResource(R.color.bg_card_secondary),
            startIcon = colorResource(R.color.icn_over_secondary),
            title = colorResource(R.color.txt_action_secondary),
            message = colorResource(R.color.txt_action_tertiary),
            closeIcon = colorResource(R.color.icn_over_secondary)
        )

}
