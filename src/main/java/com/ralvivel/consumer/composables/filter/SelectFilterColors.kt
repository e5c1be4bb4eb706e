/*
 * Maps each selection state of the filter chip to color resource ids for its background, border
 * and text.
 */
package com.ralvivel.consumer.composables.filter

import androidx.annotation.ColorRes
import com.ralvivel.consumer.resources.R

/**
 * The class is sealed, so the two objects below are the only color sets. The values are resource
 * ids that are resolved later with colorResource.
 */
sealed class SelectFilterColors(
    @ColorRes
    val background: Int,
    @ColorRes
    val border: Int,
    @ColorRes
    val text: Int,
) {
    /**
     * Background and border share one resource, so the border blends into the fill.
     */
    data object Selected : SelectFilterColors(
        background = R.color.bg_card_highlighted,
        border = R.color.bg_card_highlighted,
        text = R.color.txt_copy_disabled_full
    )

    data object Unselected : SelectFilterColors(
        background = R.color.bg_card_neutral,
        border = R.color.brd_card_default,
        text = R.color.txt_copy_placeholder
    )
}
