/*
 * Holds the two color sets for a boost chip as Android color resource ids; callers pick Selected
 * or Unselected and resolve each id themselves.
 */
package com.ralvivel.shared.invest.ui.components

import com.ralvivel.consumer.resources.R

internal sealed class BoostChipColors(
    val background: Int,
    val border: Int,
    val text: Int,
) {
    data object Unselected : BoostChipColors(
        background = R.color.action_color_tertiary_bg_default,
        border = R.color.color_stroke_default,
        text = R.color.action_color_tertiary_elements,
    )

    /**
     * The border reuses the background id, so no separate outline shows.
     */
    data object Selected : BoostChipColors(
        background = R.color.action_color_tertiary_bg_active,
        border = R.color.action_color_tertiary_bg_active,
        text = R.color.action_color_tertiary_elements_active,
    )
}
