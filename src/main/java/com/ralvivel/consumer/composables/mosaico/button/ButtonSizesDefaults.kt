package com.ralvivel.consumer.composables.mosaico.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonSizes
import com.ralvivel.consumer.resources.R

/**
 * A standard button is as tall as the icon button is wide. Every size has a spacing_4 icon, and
 * all three share border_radius_3.
 */
object ButtonSizesDefaults {
    /**
     * Only small uses spacing_2 of vertical padding; medium and large use spacing_3.
     */
    val small: ButtonSizes @Composable get() = ButtonSizes(
        standardButtonHeight = dimensionResource(R.dimen.spacing_8),
        standardVerticalPadding = dimensionResource(R.dimen.spacing_2),
        iconButtonSize = dimensionResource(R.dimen.spacing_8),
        iconButtonIconSize = dimensionResource(R.dimen.spacing_4),
        borderRadius = dimensionResource(R.dimen.border_radius_3)
    )
    val medium: ButtonSizes @Composable get() = ButtonSizes(
        standardButtonHeight = dimensionResource(R.dimen.spacing_10),
        standardVerticalPadding = dimensionResource(R.dimen.spacing_3),
        iconButtonSize = dimensionResource(R.dimen.spacing_10),
        iconButtonIconSize = dimensionResource(R.dimen.spacing_4),
        borderRadius = dimensionResource(R.dimen.border_radius_3)
    )
    val large: ButtonSizes @Composable get() = ButtonSizes(
        standardButtonHeight = dimensionResource(R.dimen.spacing_12),
        standardVerticalPadding = dimensionResource(R.dimen.spacing_3),
        iconButtonSize = dimensionResource(R.dimen.spacing_12),
        iconButtonIconSize = dimensionResource(R.dimen.spacing_4),
        borderRadius = dimensionResource(R.dimen.border_radius_3)
    )

    /**
     * One width is shared by every size, rather than defined per ButtonSizes.
     */
    val borderWidth: Dp @Composable get() = dimensionResource(R.dimen.border_width_1)
}
