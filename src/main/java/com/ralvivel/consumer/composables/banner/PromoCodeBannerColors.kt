package com.ralvivel.consumer.composables.banner

import androidx.compose.ui.graphics.Color

/**
 * Data class defining the color scheme for [PromoCodeBanner].
 *
 * @property background Background color.
 * @property startIcon Start icon color.
 * @property title Title text color.
 * @property message Description text color.
 * @property closeIcon Close button icon color.
 */
data class PromoCodeBannerColors(
    val background: Color,
    val startIcon: Color,
    val title: Color,
    val message: Color,
    val closeIcon: Color
)
