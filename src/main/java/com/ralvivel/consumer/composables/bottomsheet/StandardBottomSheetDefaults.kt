/*
 * Holds shared settings for standard bottom sheets: a maximum height fraction of 0.8.
 */
package com.ralvivel.consumer.composables.bottomsheet

object StandardBottomSheetDefaults {
    const val MAX_HEIGHT_PERCENTAGE: Float = .8f
}
