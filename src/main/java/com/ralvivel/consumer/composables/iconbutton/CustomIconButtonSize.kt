/*
 * Sealed set of three icon-button presets. Each one bundles the dimension resource IDs for button
 * size, inner padding and corner radius, which callers must resolve to actual dimensions.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.annotation.DimenRes

import com.ralvivel.consumer.resources.R

sealed class CustomIconButtonSize(
    @DimenRes val size: Int,
    @DimenRes val padding: Int,
    @DimenRes val cornerRadius: Int
) {
    data object Small : CustomIconButtonSize(
        R.dimen.icon_button_small,
        R.dimen.spacing_1,
        R.dimen.border_radius_1
    )

    data object Medium : CustomIconButtonSize(
        R.dimen.icon_button_medium,
        R.dimen.spacing_2,
        R.dimen.border_radius_2
    )

    /**
     * Standard shares border_radius_2 with Medium and differs from it only in its size and padding
     * resources.
     */
    data object Standard : CustomIconButtonSize(
        R.dimen.icon_button_standard,
        R.dimen.spacing_3,
        R.dimen.border_radius_2
    )
}
