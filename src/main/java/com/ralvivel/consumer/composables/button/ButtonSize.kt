/*
 * Defines three fixed button size presets, each holding dimension resource IDs for vertical
 * padding, horizontal padding and corner radius, which callers resolve to real sizes during
 * composition.
 */
package com.ralvivel.consumer.composables.button

import androidx.annotation.DimenRes
import com.ralvivel.consumer.resources.R

sealed class ButtonSize(
    @DimenRes val verticalPadding: Int,
    @DimenRes val horizontalPadding: Int,
    @DimenRes val cornerRadius: Int,
) {
    /**
     * Default preset taken by CameraButton when no size is given.
     */
    data object Standard : ButtonSize(
        verticalPadding = R.dimen.spacing_3,
        horizontalPadding = R.dimen.spacing_4,
        cornerRadius = R.dimen.border_radius_2,
    )

    /**
     * Small and Medium share one corner radius and differ only in padding.
     */
    data object Small : ButtonSize(
        verticalPadding = R.dimen.spacing_1,
        horizontalPadding = R.dimen.spacing_2,
        cornerRadius = R.dimen.border_radius_1_5,
    )

    data object Medium : ButtonSize(
        verticalPadding = R.dimen.spacing_2,
        horizontalPadding = R.dimen.spacing_3,
        cornerRadius = R.dimen.border_radius_1_5,
    )
}
