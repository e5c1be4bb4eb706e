package com.ralvivel.consumer.composables.mosaico.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonSizes
import com.ralvivel.consumer.resources.R

/**
 * Start and end padding are always equal. Bottom padding is always spacing_4, so it is never the
 * same resource as top. All three sizes share border_radius_3.
 */
object ButtonSizesDefaults {
    /**
     * Only small uses spacing_2 on top; medium and large use spacing_3.
     */
    val small: ButtonSizes @Composable get() = ButtonSizes(
        startPadding = dimensionResource(R.dimen.spacing_8),
        topPadding = dimensionResource(R.dimen.spacing_2),
        endPadding = dimensionResource(R.dimen.spacing_8),
        bottomPadding = dimensionResource(R.dimen.spacing_4),
        cornerRadius = dimensionResource(R.dimen.border_radius_3)
    )
    val medium: ButtonSizes @Composable get() = ButtonSizes(
        startPadding = dimensionResource(R.dimen.spacing_10),
        topPadding = dimensionResource(R.dimen.spacing_3),
        endPadding = dimensionResource(R.dimen.spacing_10),
        bottomPadding = dimensionResource(R.dimen.spacing_4),
        cornerRadius = dimensionResource(R.dimen.border_radius_3)
    )
    val large: ButtonSizes @Composable get() = ButtonSizes(
        startPadding = dimensionResource(R.dimen.spacing_12),
        topPadding = dimensionResource(R.dimen.spacing_3),
        endPadding = dimensionResource(R.dimen.spacing_12),
        bottomPadding = dimensionResource(R.dimen.spacing_4),
        cornerRadius = dimensionResource(R.dimen.border_radius_3)
    )

    /**
     * One width is shared by every size, rather than defined per ButtonSizes.
     */
    val borderWidth: Dp @Composable get() = dimensionResource(R.dimen.border_width_1)
}
